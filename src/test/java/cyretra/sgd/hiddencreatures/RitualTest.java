/*
 * Lays altar structures from material and count pairs beneath a sign, writes the altar tag on the
 * sign, and uses right-clicks to check what the dark and light altars take and give. The dark
 * altar turns health, or a vampire's blood, into Power shown on the sign's third line, and spends
 * 10 Power on a blood crystal. The light altar turns levels and carried ingredients into holy
 * water or a cure potion, and turns the unholy away.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.Recipes;
import standin.StandInBlock;
import standin.StandInWorld;
import standin.entity.CraftPlayer;

class RitualTest extends ServerTest {
    /**
     * Each pair of material and count is one row of the structure.
     */
    static final Object[] DARK = {DIAMOND_BLOCK, 2, GOLD_BLOCK, 5, COAL_BLOCK, 5, OBSIDIAN, 3, DEAD_BUSH, 3, SOUL_SAND, 5};
    static final Object[] LIGHT = {DIAMOND_BLOCK, 2, IRON_BLOCK, 1, LAPIS_BLOCK, 4, GLOWSTONE, 5, POPPY, 5};

    //lays the structure in rows below the sign at (x0, 65, 0) and returns the sign
    static StandInBlock altar(StandInWorld world, int x0, Object... spec) {
        // Pair i/2 becomes row z = i/2 - 3 at y 63, its blocks running from x0 - 3 onward. For
        // DARK at x0 0, the coal row is z -1, x -3 to 1. An odd-length spec throws when spec[i +
        // 1] is read.
        for (int i = 0; i < spec.length; i += 2) {
            for (int x = 0; x < (int) spec[i + 1]; x++) {
                world.getBlockAt(x0 + x - 3, 63, i / 2 - 3).setType((Material) spec[i]);
            }
        }
        StandInBlock sign = world.getBlockAt(x0, 65, 0);
        sign.setType(OAK_SIGN);
        return sign;
    }

    StandInBlock altar(Object... spec) {
        return altar(server.getWorld(), 0, spec);
    }

    String power(StandInBlock sign) {
        // Line index 2 is the sign's third line, where the altar shows its Power.
        return ((Sign) sign.getState()).getLine(2);
    }

    String click(CraftPlayer player, StandInBlock sign, boolean sneak) {
        player.setSneaking(sneak);
        //as a server does for an empty main hand, the event comes once for each hand
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, sign, EquipmentSlot.HAND));
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, sign, EquipmentSlot.OFF_HAND));
        List<String> messages = player.getMessages();
        // Returns the player's last message, or null if there is none; it may predate this click.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    // job 29
    @Test
    void darkAltarTakesSacrificesAndGivesABloodCrystal() {
        CraftPlayer bob = join("Bob");
        StandInBlock sign = altar(DARK);
        sign.writeSign(bob, "", "[Dark Altar]");
        assertEquals(altar_dark_created, bob.getMessages().get(0));
        click(bob, sign, false);
        // A human pays 2 health for 0.5 Power.
        assertEquals(18, bob.getHealth());
        assertEquals("Power: 0.5", power(sign));
        run(server.getConsoleSender(), "vp admin turn Bob");
        for (int i = 0; i < 10; i++) {
            click(bob, sign, false);
        }
        assertEquals("Power: 10.5", power(sign));
        // Ten clicks as a vampire add 1 Power each, taking 0.5 to 10.5.
        assertEquals(10, v(bob).getBloodValue());
        click(bob, sign, true);
        // The sneak click spends 10 Power, leaving 0.5, and blinds Bob; the crystal arrives after
        // 100 ticks.
        assertEquals("Power: 0.5", power(sign));
        assertTrue(bob.hasPotionEffect(PotionEffectType.BLINDNESS));
        server.tick(100);
        assertTrue(bob.getInventory().containsAtLeast(Recipes.getBloodCrystal(), 1));
    }

    @Test
    void altarsNameWhatIsMissing() {
        CraftPlayer bob = join("Bob");
        StandInBlock sign = altar();
        sign.writeSign(bob, "", "[Dark Altar]");
        // An empty structure asks first for 2 Diamond Blocks and costs no health.
        assertEquals(altar_build_requirements_1 + " 2 " + altar_build_requirements_2 + " Diamond Block", click(bob, sign, false));
        assertEquals(20, bob.getHealth()); //not an altar
        for (Object[] spec : new Object[][] {DARK, LIGHT}) {
            String[] names = spec == DARK ? new String[] {"Diamond Block", "Gold Block", "Coal Block", "Obsidian", "Dead Bush", "Soul Sand"}
                    : new String[] {"Diamond Block", "Iron Block", "Lapis Block", "Glowstone", "Flower"};
            altar(spec);
            for (int i = 0; i < names.length; i++) {
                // Clearing x -3 of row i removes one block of that row's material, so the message
                // asks for 1 more of it; the block is put back before the next row.
                server.getWorld().getBlockAt(-3, 63, i - 3).setType(AIR);
                sign.writeSign(bob, "", spec == DARK ? "[Dark Altar]" : "[Light Altar]");
                assertEquals(altar_build_requirements_1 + " 1 " + altar_build_requirements_2 + " " + names[i], bob.getMessages().get(bob.getMessages().size() - 1));
                server.getWorld().getBlockAt(-3, 63, i - 3).setType((Material) spec[2 * i]);
            }
            // Clearing x and z from -3 to 2 covers every row and column that either spec lays.
            for (int z = -3; z < 3; z++) {
                for (int x = -3; x < 3; x++) {
                    server.getWorld().getBlockAt(x, 63, z).setType(AIR);
                }
            }
        }
        //the kin of the materials count too, blocks 7 away do not
        altar(DIAMOND_BLOCK, 2, GOLD_BLOCK, 5, COAL_BLOCK, 5, CRYING_OBSIDIAN, 3, POTTED_DEAD_BUSH, 3, SOUL_SOIL, 5);
        // The tag is matched regardless of case.
        sign.writeSign(bob, "", "[dark altar]");
        assertEquals(altar_dark_created, bob.getMessages().get(bob.getMessages().size() - 1));
        server.getWorld().getBlockAt(-3, 63, -3).setType(AIR);
        // A Diamond Block 7 blocks from the sign is out of reach, so one is still missing.
        server.getWorld().getBlockAt(7, 65, 0).setType(DIAMOND_BLOCK);
        sign.writeSign(bob, "", "[Dark Altar]");
        assertTrue(bob.getMessages().get(bob.getMessages().size() - 1).endsWith("1 more Diamond Block"));
    }

    @Test
    void darkAltarPowerArithmetic() {
        CraftPlayer bob = join("Bob");
        StandInBlock sign = altar(DARK);
        sign.writeSign(bob, "", "[Dark Altar]");
        for (int i = 0; i < 9; i++) {
            click(bob, sign, false);
        }
        // After nine human clicks, Power is 9 × 0.5 = 4.5 and 9 × 2 = 18 health is spent, leaving
        // 2.
        assertEquals("Power: 4.5", power(sign));
        // At 2 health the altar refuses with the weak message and takes nothing.
        assertEquals(altar_dark_weak, click(bob, sign, false)); //2 health left
        assertEquals(2, bob.getHealth());
        // Below 10 Power the sneak click is refused, the Power stays and no blindness follows.
        assertEquals("The Dark Altar needs 10 Power to create a Blood Crystal!", click(bob, sign, true));
        assertEquals("Power: 4.5", power(sign));
        assertFalse(bob.hasPotionEffect(PotionEffectType.BLINDNESS));
        run(server.getConsoleSender(), "vp admin turn Bob");
        run(server.getConsoleSender(), "vp blood Bob 0");
        // A vampire with 0 blood is too weak as well.
        assertEquals(altar_dark_weak, click(bob, sign, false));
    }

    ItemStack waterBottle() {
        // A plain water bottle, one of the ingredients the light altar takes.
        ItemStack water = new ItemStack(POTION);
        PotionMeta meta = (PotionMeta) water.getItemMeta();
        meta.setBasePotionData(new PotionData(PotionType.WATER));
        water.setItemMeta(meta);
        return water;
    }

    // job 30
    @Test
    void lightAltarMakesHolyWaterAndCurePotionAndPunishesTheUnholy() {
        CraftPlayer ann = join("Ann"), vic = join("Vic");
        StandInBlock sign = altar(LIGHT);
        sign.writeSign(ann, "", "[Light Altar]");
        assertEquals(altar_light_created, ann.getMessages().get(0));
        ann.getInventory().addItem(new ItemStack(LAPIS_LAZULI), new ItemStack(GLISTERING_MELON_SLICE), waterBottle(), new ItemStack(GOLD_INGOT),
                new ItemStack(HONEYCOMB), new ItemStack(GHAST_TEAR), new ItemStack(LAPIS_BLOCK), new ItemStack(GLASS_BOTTLE));
        ann.setLevel(5);
        click(ann, sign, false);
        // The plain click asks for holy water and the sneak click for the cure potion. After 100
        // ticks all 5 levels and every ingredient are gone, and only the two products remain, holy
        // water first.
        click(ann, sign, true);
        server.tick(100);
        assertEquals(0, ann.getLevel());
        assertEquals(List.of(Recipes.getHolyWater(), Recipes.getCurePotion()),
                java.util.Arrays.stream(ann.getInventory().getContents()).filter(i -> i != null).toList());
        run(server.getConsoleSender(), "vp admin turn Vic");
        vic.getInventory().addItem(new ItemStack(LAPIS_LAZULI), new ItemStack(GLISTERING_MELON_SLICE), waterBottle());
        vic.setLevel(5);
        // A vampire gets weakness and the elder guardian curse sound instead of being served.
        assertEquals(altar_light_presence, click(vic, sign, false));
        assertTrue(vic.hasPotionEffect(PotionEffectType.WEAKNESS) && vic.getSoundsHeard().contains(Sound.ENTITY_ELDER_GUARDIAN_CURSE));
        assertEquals(5, vic.getLevel()); //no holy water for the unholy
    }

    @Test
    void lightAltarWantsEveryIngredient() {
        CraftPlayer ann = join("Ann");
        StandInBlock sign = altar(LIGHT);
        sign.writeSign(ann, "", "[Light Altar]");
        ann.getInventory().addItem(new ItemStack(LAPIS_LAZULI), new ItemStack(GLISTERING_MELON_SLICE), waterBottle());
        ann.setLevel(4);
        // Messages are compared with their '&' codes translated and then stripped, the form the
        // recorded message has; 4 levels are too few.
        assertEquals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', altar_light_holy_water)), click(ann, sign, false));
        ann.setLevel(5);
        ann.getInventory().remove(GLISTERING_MELON_SLICE);
        click(ann, sign, false);
        // With the melon slice gone the click makes nothing and the 5 levels are kept.
        assertEquals(5, ann.getLevel());
        ann.getInventory().addItem(new ItemStack(GOLD_INGOT), new ItemStack(HONEYCOMB), new ItemStack(GHAST_TEAR), new ItemStack(LAPIS_BLOCK));
        assertEquals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', altar_light_cure_disease)), click(ann, sign, true));
        server.tick(100);
        assertTrue(ann.getInventory().contains(GOLD_INGOT));
        // Without the melon slice and the glass bottle the cure potion is refused, and the gold
        // ingot stays.
        assertFalse(ann.getInventory().containsAtLeast(Recipes.getCurePotion(), 1));
    }
}
