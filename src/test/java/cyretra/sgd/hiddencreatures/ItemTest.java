/*
 * Drives the plugin's special items through Bukkit events sent with ServerTest's call and run: the
 * blood orb, cure potion, holy water, holy steel sword and thrall crystal. It then checks the
 * recipes through craft, which fills a 3x3 grid. Console commands first turn or infect players, so
 * each item meets humans, vampires, werewolves, infected players and mobs.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static cyretra.sgd.hiddencreatures.general.Recipes.*;
import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Wolf;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import standin.ConsoleSender;
import standin.entity.CraftPlayer;
import standin.inventory.Crafting;

class ItemTest extends ServerTest {

    //the player right-clicks the air with item in hand
    void use(CraftPlayer player, ItemStack item) {
        player.getInventory().setItemInMainHand(item);
        // Sends the event with the main-hand stack read back from the inventory and no clicked
        // block.
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInMainHand(), null));
    }

    // job 31
    @Test
    void bloodOrbInfectsAHumanOnly() {
        CraftPlayer ann = join("Ann");
        use(ann, getBloodOrb());
        assertEquals(infect_vampire, last(ann));
        assertEquals("vampireInfected", onlineInfectedList.get(id(ann)).getType());
        // Slot 0 is the held slot here, so an empty slot means the orb was used up.
        assertNull(ann.getInventory().getItem(0));
        use(ann, getBloodOrb());
        // Ann is already infected, so the second orb has no effect and stays in her hand.
        assertEquals(blood_orb_no_effect, last(ann));
        assertNotNull(ann.getInventory().getItem(0));
    }

    // job 32
    @Test
    void curePotionCuresEveryCreature() {
        ConsoleSender console = server.getConsoleSender();
        CraftPlayer vic = join("Vic"), wes = join("Wes"), ian = join("Ian");
        run(console, "vp admin turn Vic");
        run(console, "ww admin turn Wes");
        run(console, "vp admin infect Ian");
        for (CraftPlayer player : new CraftPlayer[] {vic, wes, ian}) {
            call(new PlayerItemConsumeEvent(player, getCurePotion()));
            // After each drink, the console's vp check must report the player as human, whether
            // they were a vampire, a werewolf or only infected.
            assertEquals(player.getName() + " " + check_is_human, run(console, "vp check " + player.getName()));
        }
        assertEquals(cure_vampire, last(vic));
        assertEquals(cure_werewolf, last(wes));
        assertEquals(potion_cure_disease_healed, last(ian));
        assertFalse(ian.hasPotionEffect(UNLUCK));
    }

    // job 33
    @Test
    void holyWaterHurtsTheUnholyAndHealsTheRest() {
        CraftPlayer vic = join("Vic"), ann = join("Ann");
        run(server.getConsoleSender(), "vp admin turn Vic");
        run(vic, "vp transform");
        LivingEntity zombie = (LivingEntity) server.getWorld().spawnEntity(vic.getLocation(), EntityType.ZOMBIE);
        LivingEntity cow = (LivingEntity) server.getWorld().spawnEntity(vic.getLocation(), EntityType.COW);
        ThrownPotion potion = (ThrownPotion) server.getWorld().spawnEntity(vic.getLocation(), EntityType.SPLASH_POTION);
        potion.setItem(new ItemStack(SPLASH_POTION));
        // A plain splash potion is the control: the vampire does not burn and the human gains no
        // regeneration.
        call(new PotionSplashEvent(potion, Map.of(vic, 1.0, ann, 1.0))); //not holy water
        assertEquals(0, vic.getFireTicks());
        assertFalse(ann.hasPotionEffect(REGENERATION));
        potion.setItem(getHolyWater());
        // Holy water splits by nature: the unholy vampire and the zombie burn, while the human and
        // the cow get regeneration. It also forces Vic out of bat form and leaves his sun value at
        // 50.
        call(new PotionSplashEvent(potion, Map.of(vic, 1.0, ann, 1.0, zombie, 1.0, cow, 1.0)));
        assertFalse(v(vic).isTransformed());
        assertEquals(50, v(vic).getSunValue());
        assertTrue(vic.getFireTicks() > 0 && vic.hasPotionEffect(WEAKNESS));
        assertTrue(ann.hasPotionEffect(REGENERATION) && ann.getFireTicks() == 0);
        assertTrue(zombie.getFireTicks() > 0 && zombie.hasPotionEffect(SLOW));
        assertTrue(cow.hasPotionEffect(REGENERATION) && cow.getFireTicks() == 0);
    }

    // job 34
    @Test
    void holySteelSwordBurnsTheUndeadAndUnholy() {
        CraftPlayer ann = join("Ann"), vic = join("Vic");
        run(server.getConsoleSender(), "vp admin turn Vic");
        LivingEntity zombie = (LivingEntity) server.getWorld().spawnEntity(ann.getLocation(), EntityType.ZOMBIE);
        ann.getInventory().setItemInMainHand(getHolySteelSword());
        // Against the zombie the sword raises 8 damage to 10 and adds fire, slowness and poison.
        assertEquals(10, call(new EntityDamageByEntityEvent(ann, zombie, DamageCause.ENTITY_ATTACK, 8)).getDamage());
        assertTrue(zombie.getFireTicks() > 0 && zombie.hasPotionEffect(SLOW) && zombie.hasPotionEffect(POISON));
        call(new EntityDamageByEntityEvent(ann, vic, DamageCause.ENTITY_ATTACK, 8));
        assertTrue(vic.getFireTicks() > 0 && vic.hasPotionEffect(POISON));
        vic.getInventory().setItemInMainHand(getHolySteelSword());
        // Held by a vampire the sword still hits, but a human victim is not set on fire.
        call(new EntityDamageByEntityEvent(vic, ann, DamageCause.ENTITY_ATTACK, 8));
        assertEquals(0, ann.getFireTicks()); //a human does not burn
        vic.setFireTicks(0);
        run(vic, "vp transform");
        // In bat form the vampire's attack is cancelled outright.
        assertTrue(call(new EntityDamageByEntityEvent(vic, ann, DamageCause.ENTITY_ATTACK, 8)).isCancelled());
    }

    // job 35
    @Test
    void thrallCrystalSummonsOneThrall() {
        CraftPlayer vic = join("Vic");
        run(server.getConsoleSender(), "vp admin turn Vic");
        use(vic, getThrallSummon());
        Wolf thrall = (Wolf) thrallList.get(id(vic));
        assertEquals(vic, thrall.getOwner());
        assertEquals(30, thrall.getHealth());
        // The crystal summons a wolf owned by Vic with 30 health, disguised as a skeleton, and is
        // used up from slot 0.
        assertEquals(DisguiseType.SKELETON, DisguiseAPI.getDisguise(thrall).getType());
        assertNull(vic.getInventory().getItem(0));
        use(vic, getThrallSummon());
        assertNotNull(vic.getInventory().getItem(0)); //not while the thrall lives
        assertEquals(thrall, thrallList.get(id(vic)));
        CraftPlayer ann = join("Ann");
        use(ann, getThrallSummon());
        // Ann is human, so the isVampire check in onThrallCrystalClick stops her and no thrall is
        // registered.
        assertNull(thrallList.get(id(ann)));
    }

    /**
     * Builds the grid row by row from up to nine cells. An ItemStack is used as given, a Material
     * becomes a one-item stack, and null or an omitted trailing cell stays empty. More than nine
     * arguments throw ArrayIndexOutOfBoundsException. A freshly joined Ann does the crafting, and
     * the result is returned, or null when nothing is made.
     */
    ItemStack craft(Object... grid) {
        ItemStack[] cells = new ItemStack[9];
        for (int i = 0; i < grid.length; i++) {
            cells[i] = grid[i] instanceof ItemStack item ? item : grid[i] == null ? null : new ItemStack((org.bukkit.Material) grid[i]);
        }
        return Crafting.craft(join("Ann"), cells);
    }

    // job 36
    @Test
    void everyRecipeCraftsItsItem() {
        ItemStack c = getBloodCrystal(), h = getHolySteelIngot();
        assertEquals(getVampireBook(), craft(BOOK, DEAD_BUSH));
        assertEquals(getWerewolfBook(), craft(BONE, BOOK));
        assertEquals(getHolySteelIngot(), craft(IRON_BLOCK, getHolyWater()));
        // Cells 1, 4 and 7 form the middle column, so two ingots stand over a stick.
        assertEquals(getHolySteelSword(), craft(null, h, null, null, h, null, null, STICK));
        assertEquals(getVoidOrb(), craft(CRYING_OBSIDIAN, ENDER_EYE, NETHERITE_SCRAP, FERMENTED_SPIDER_EYE));
        // Crystals fill cells 1, 3, 5 and 7 around the void orb in the centre cell 4.
        assertEquals(getBloodOrb(), craft(null, c, null, c, getVoidOrb(), c, null, c));
        assertEquals(getBloodBowl(), craft(BOWL, c));
        assertEquals(getWerewolfHelmet(), craft(getWerewolfHide(), IRON_HELMET));
        assertEquals(getWerewolfArmor(), craft(IRON_CHESTPLATE, getWerewolfHide()));
        // All nine cells are used: string in the top and bottom middle, with bones everywhere else
        // around the blood crystal.
        assertEquals(getThrallSummon(), craft(BONE, STRING, BONE, BONE, c, BONE, BONE, STRING, BONE));
    }

    /**
     * A hide dropped by a werewolf killed in wolf form may carry a quality line, so isSimilar can
     * fail. RecipeListener passes exact false for the helmet and armour and matches on material
     * and display name instead.
     */
    @Test
    void aSlainWerewolfsHideWhateverItsQualityCraftsPlatedArmour() {
        CraftPlayer wes = join("Wes");
        run(server.getConsoleSender(), "ww admin turn Wes");
        run(wes, "ww transform");
        die(wes, join("Bea"));
        ItemStack hide = drops().stream().filter(i -> i.getType() == RABBIT_HIDE).findFirst().get();
        assertEquals(getWerewolfHelmet(), craft(hide, IRON_HELMET));
        assertEquals(getWerewolfArmor(), craft(IRON_CHESTPLATE, hide));
    }

    @Test
    void plainIngredientsCraftNothing() {
        // No grid holds holy water, a blood crystal or a werewolf hide, so setResult in
        // RecipeListener leaves the result empty and each craft returns null.
        assertNull(craft(IRON_BLOCK, SPLASH_POTION));
        assertNull(craft(BOWL, NETHER_WART));
        assertNull(craft(RABBIT_HIDE, IRON_HELMET));
        assertNull(craft(RABBIT_HIDE, IRON_CHESTPLATE));
    }
}
