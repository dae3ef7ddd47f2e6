/*
 * Checks werewolf and vp creature rules by firing Bukkit events through call, moving the world
 * clock and ticking the server, then reading results from the static werewolfList and
 * onlineInfectedList maps, the drop list and the last message a player got. Covered are claw
 * damage and losing a held weapon, full-moon forcing and the infected turning, hunger and a
 * meat-only diet, death drops, hide grades and death messages, and the ban on armour, building and
 * bows in creature form. Most tests start from creature, so events meet an already transformed
 * player.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.bukkit.Material.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.GameRule;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseArmorEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.werewolf.Werewolf;
import standin.StandInBlock;
import standin.entity.CraftPlayer;
import standin.inventory.StandInInventory;

class WerewolfTest extends ServerTest {

    /**
     * Sends the kind's own transform command after turned, e.g. "ww transform" for ww or "vp
     * transform" for vp, so the kind string doubles as the command name.
     */
    CraftPlayer creature(String name, String kind) {
        CraftPlayer player = turned(name, kind);
        run(player, kind + " transform");
        return player;
    }

    // job 37 (the infection: SettingsTest.infectionChanceOfOneAlwaysInfects)
    @Test
    void transformedWerewolfFightsWithClawsAndMayInfect() {
        CraftPlayer wes = creature("Wes", "ww");
        LivingEntity zombie = (LivingEntity) server.getWorld().spawnEntity(wes.getLocation(), EntityType.ZOMBIE);
        // A bare-handed hit of 1 on a zombie comes out as 7; the 1e-9 only allows for
        // floating-point error.
        assertEquals(7, call(new EntityDamageByEntityEvent(wes, zombie, ENTITY_ATTACK, 1)).getDamage(), 1e-9);
        wes.getInventory().setItemInMainHand(new ItemStack(IRON_SWORD));
        // Holding an iron sword, a hit of 6 is cut to 0.5, a werewolf_drop_item message is sent
        // and the sword is dropped, leaving main-hand slot 0 empty.
        assertEquals(0.5, call(new EntityDamageByEntityEvent(wes, zombie, ENTITY_ATTACK, 6)).getDamage());
        assertEquals(werewolf_drop_item, last(wes));
        assertEquals(List.of(new ItemStack(IRON_SWORD)), drops());
        assertNull(wes.getInventory().getItem(0));
    }

    // job 38
    @Test
    void fullMoonForcesWerewolvesAndTurnsTheInfected() {
        CraftPlayer wes = join("Wes"), ian = join("Ian");
        run(server.getConsoleSender(), "ww admin turn Wes");
        run(server.getConsoleSender(), "ww admin infect Ian");
        // Day 7 is phase 7, one day short of the full moon, so a night tick leaves Wes in human
        // form.
        server.getWorld().setFullTime(7 * 24000 + 13200); //night, no full moon
        server.tick(100);
        Werewolf werewolf = werewolfList.get(id(wes));
        assertFalse(werewolf.isTransformed());
        // 89480 is a multiple of 8 and 89480 × 24000 + 13200 = 2147533200 exceeds
        // Integer.MAX_VALUE, so this full-moon night also checks that large times still give the
        // right phase.
        server.getWorld().setFullTime(89480L * 24000 + 13200); //a full moon past 2^31 ticks
        server.tick(600);
        assertTrue(werewolf.isFullMoonTransformed());
        assertEquals(transform_werewolf_fullmoon, last(wes));
        assertEquals(1, werewolf.getFullMoonsSinceLastSlain());
        // The infected Ian turns at the same full moon: he enters werewolfList already in
        // full-moon form and leaves onlineInfectedList.
        assertTrue(werewolfList.get(id(ian)).isFullMoonTransformed());
        assertFalse(onlineInfectedList.containsKey(id(ian)));
        server.tick(9000); //dawn
        assertFalse(werewolf.isTransformed() || werewolfList.get(id(ian)).isTransformed());
        // Leaving the full-moon form at dawn neither resets nor raises the count.
        assertEquals(1, werewolf.getFullMoonsSinceLastSlain());
    }

    // job 39
    @Test
    void transformedWerewolfHungersAndEatsOnlyMeat() {
        CraftPlayer wes = creature("Wes", "ww");
        // With saturation at 0, hunger must reach the food level within 100 ticks, bringing it to
        // 19.
        wes.setSaturation(0);
        server.tick(100);
        assertEquals(19, wes.getFoodLevel());
        assertTrue(call(new FoodLevelChangeEvent(wes, 20, new ItemStack(BEETROOT_SOUP))).isCancelled());
        // Raw beef turns an event level of 10 into 15 and saturation 0 into 5; with the 18 → 20
        // results in werewolfDietRules, the numbers fit adding 5 to both and capping at 20.
        FoodLevelChangeEvent beef = call(new FoodLevelChangeEvent(wes, 10, new ItemStack(BEEF)));
        assertFalse(beef.isCancelled());
        assertEquals(15, beef.getFoodLevel());
        assertEquals(5, wes.getSaturation());
    }

    @Test
    void werewolfDietRules() {
        CraftPlayer wes = join("Wes");
        run(server.getConsoleSender(), "ww admin turn Wes");
        // Outside wolf form the diet rules do not apply: soup is allowed and beef's level of 10 is
        // left unchanged.
        assertFalse(call(new FoodLevelChangeEvent(wes, 12, new ItemStack(BEETROOT_SOUP))).isCancelled()); //in human form
        assertEquals(10, call(new FoodLevelChangeEvent(wes, 10, new ItemStack(BEEF))).getFoodLevel());
        run(wes, "ww transform");
        assertTrue(call(new FoodLevelChangeEvent(wes, 19, null)).isCancelled()); //no food lost but by the hunger timer
        // Cooked beef is allowed in wolf form but gets no bonus, so its level of 10 stays 10.
        FoodLevelChangeEvent cooked = call(new FoodLevelChangeEvent(wes, 10, new ItemStack(COOKED_BEEF)));
        assertFalse(cooked.isCancelled());
        assertEquals(10, cooked.getFoodLevel());
        // Saturation 18 plus the bonus of 5 would pass 20, so food and saturation both stop at 20.
        wes.setSaturation(18);
        assertEquals(20, call(new FoodLevelChangeEvent(wes, 18, new ItemStack(BEEF))).getFoodLevel());
        assertEquals(20, wes.getSaturation());
    }

    // job 40
    @Test
    void slainWerewolfDropsClawsAndHideAndVampiresSoundTheirDeath() {
        CraftPlayer wes = creature("Wes", "ww"), ann = join("Ann"), vic = join("Vic");
        wes.getInventory().setHelmet(new ItemStack(IRON_HELMET));
        // A transformed werewolf slain by a player reverts to human form, loses the helmet and
        // drops it last.
        assertEquals(werewolf_slain_by_player + " Wes", die(wes, ann));
        assertFalse(werewolfList.get(id(wes)).isTransformed());
        assertNull(wes.getInventory().getHelmet());
        List<ItemStack> drops = drops();
        assertEquals(new ItemStack(IRON_HELMET), drops.get(drops.size() - 1));
        // The hide lies just before the helmet, its second lore line showing quality 0, the grade
        // hideGradeGrowsWithFullMoons expects for 0 or 1 full moons.
        assertEquals(ChatColor.BLUE + werewolf_hide_quality + ": 0", drops.get(drops.size() - 2).getItemMeta().getLore().get(1));
        // All drops but the last two must be ghast tears, and the size limit of 4 lets their
        // number be anything from 0 to 2.
        assertTrue(drops.size() <= 4 && drops.stream().filter(i -> i.getType() == GHAST_TEAR).count() == drops.size() - 2);
        // Vic dies three times, with no killer, by Ann, and with fire tick as last cause; the
        // sound count runs over every sound the world played in this test.
        run(server.getConsoleSender(), "vp admin turn Vic");
        die(vic, null);
        die(vic, ann);
        vic.setLastDamageCause(new EntityDamageEvent(vic, FIRE_TICK, 1));
        die(vic, null);
        assertEquals(2, Collections.frequency(server.getWorld().getSoundsPlayed(), Sound.AMBIENT_CAVE));
    }

    @Test
    void deathMessagesAndKeepInventory() {
        CraftPlayer tom = creature("Tom", "ww"), wes = creature("Wes", "ww"), ann = join("Ann");
        // A human slain by a transformed werewolf is named before the message, while a werewolf
        // slain by another gets a fixed text.
        assertEquals("Ann " + werewolf_player_slain_by_werewolf, die(ann, tom));
        assertEquals(werewolf_slain_by_werewolf, die(wes, tom));
        // With KEEP_INVENTORY on, the transformed Tom keeps his helmet on death instead of
        // dropping it.
        server.getWorld().setGameRule(GameRule.KEEP_INVENTORY, true);
        tom.getInventory().setHelmet(new ItemStack(IRON_HELMET));
        assertEquals(werewolf_died, die(tom, null));
        assertNotNull(tom.getInventory().getHelmet());
        // Wes reverted to human form on his earlier death, so only the plain "Wes died" text is
        // expected.
        assertEquals("Wes died", die(wes, ann)); //not transformed
    }

    @Test
    void hideGradeGrowsWithFullMoons() {
        CraftPlayer wes = join("Wes"), ann = join("Ann");
        run(server.getConsoleSender(), "ww admin turn Wes");
        // Pairs of full moons since last slain and expected hide grade: 0 and 1 give 0, 2 gives 1,
        // 5 gives 2, 10 gives 3, 24 gives 4, 25 and 40 give 5; counts in between are not checked.
        int[][] grades = {{0, 0}, {1, 0}, {2, 1}, {5, 2}, {10, 3}, {24, 4}, {25, 5}, {40, 5}};
        for (int[] grade : grades) {
            werewolfList.get(id(wes)).setFullMoonsSinceLastSlain(grade[0]);
            run(wes, "ww transform");
            die(wes, ann);
            // Each round reads the newest rabbit hide, the last in the list, and the failure text
            // names the moon count of the row that broke.
            List<ItemStack> hides = drops().stream().filter(i -> i.getType() == RABBIT_HIDE).toList();
            assertEquals(ChatColor.BLUE + werewolf_hide_quality + ": " + grade[1], hides.get(hides.size() - 1).getItemMeta().getLore().get(1), "moons " + grade[0]);
            // Being slain resets the count to 0, so each round starts from the value it sets.
            assertEquals(0, werewolfList.get(id(wes)).getFullMoonsSinceLastSlain());
            server.tick(200); //the transform cooldown
        }
    }

    // job 41
    @Test
    void transformedCreaturesCannotWearArmourBuildOrShoot() {
        CraftPlayer vic = creature("Vic", "vp"), wes = join("Wes");
        run(server.getConsoleSender(), "ww admin turn Wes");
        // Day 8 is phase 0, a full moon, so night ticks rather than a command put Wes in wolf
        // form.
        server.getWorld().setFullTime(8 * 24000 + 13200);
        server.tick(100); //the full moon
        wes.getInventory().setHelmet(new ItemStack(IRON_HELMET));
        // Slot 39 is the helmet slot of a player inventory, so this click counts as touching worn
        // armour.
        call(new InventoryClickEvent(wes, wes.getInventory(), InventoryType.SlotType.ARMOR, 39));
        wes.getInventory().setChestplate(new ItemStack(IRON_CHESTPLATE));
        // In the crafting view raw slot 6 is the chestplate slot, so dragging there counts as
        // equipping armour.
        call(new InventoryDragEvent(wes, new StandInInventory(InventoryType.CRAFTING, 5), Set.of(6)));
        vic.getInventory().setHelmet(new ItemStack(LEATHER_HELMET));
        call(new BlockDispenseArmorEvent(server.getWorld().getBlockAt(1, 64, 0), new ItemStack(LEATHER_HELMET), vic));
        // The armour shows in the drops only after a tick, so the check waits one.
        server.tick(1);
        // Set.copyOf makes the comparison ignore the order in which the three pieces were dropped.
        assertEquals(Set.of(new ItemStack(IRON_HELMET), new ItemStack(IRON_CHESTPLATE), new ItemStack(LEATHER_HELMET)), Set.copyOf(drops()));
        assertNull(vic.getInventory().getHelmet());
        StandInBlock block = server.getWorld().getBlockAt(2, 64, 0);
        // Building and breaking are refused for transformed Vic but allowed for Wes even in
        // full-moon form.
        assertTrue(call(new BlockPlaceEvent(block, vic)).isCancelled() && call(new BlockBreakEvent(block, vic)).isCancelled());
        assertFalse(call(new BlockPlaceEvent(block, wes)).isCancelled() || call(new BlockBreakEvent(block, wes)).isCancelled());
        vic.getInventory().setItemInMainHand(new ItemStack(BOW));
        wes.getInventory().setItemInMainHand(new ItemStack(BOW));
        // Both bow shots are cancelled, but only Wes loses the bow: he drops it with a message
        // while Vic keeps it in hand.
        assertTrue(call(new EntityShootBowEvent(vic, new ItemStack(BOW))).isCancelled());
        assertEquals(BOW, vic.getInventory().getItemInMainHand().getType());
        assertTrue(call(new EntityShootBowEvent(wes, new ItemStack(BOW))).isCancelled());
        assertEquals(werewolf_drop_item, last(wes));
        assertEquals(AIR, wes.getInventory().getItemInMainHand().getType());
    }

    @Test
    void armourRulesForTransformedCreatures() {
        CraftPlayer wes = join("Wes");
        run(server.getConsoleSender(), "ww admin turn Wes");
        wes.getInventory().setHelmet(new ItemStack(IRON_HELMET));
        wes.getInventory().setItem(9, new ItemStack(STONE));
        // In human form neither the helmet-slot click nor a dispenser fit removes the helmet.
        call(new InventoryClickEvent(wes, wes.getInventory(), InventoryType.SlotType.ARMOR, 39)); //human form
        call(new BlockDispenseArmorEvent(server.getWorld().getBlockAt(1, 64, 0), new ItemStack(IRON_HELMET), wes));
        server.tick(1);
        assertNotNull(wes.getInventory().getHelmet());
        run(wes, "ww transform"); //drops the helmet
        wes.getInventory().setHelmet(new ItemStack(IRON_HELMET));
        // None of these should take off the new helmet: a click on a non-armour slot holding
        // stone, a click on empty chestplate slot 38, drags to crafting-grid slots 1 and 2, and a
        // drag to hotbar slot 5.
        call(new InventoryClickEvent(wes, wes.getInventory(), InventoryType.SlotType.CONTAINER, 9)); //not armour
        call(new InventoryClickEvent(wes, wes.getInventory(), InventoryType.SlotType.ARMOR, 38)); //empty slot
        call(new InventoryDragEvent(wes, new StandInInventory(InventoryType.CRAFTING, 5), Set.of(1, 2)));
        call(new InventoryDragEvent(wes, wes.getInventory(), Set.of(5)));
        server.tick(1);
        // The only drop is the helmet shed by the transform, so the re-equipped one stayed on.
        assertEquals(List.of(new ItemStack(IRON_HELMET)), drops());
        wes.getInventory().setItem(10, new ItemStack(LEATHER_CHESTPLATE));
        // Clicking an armour item in an ordinary slot is enough for the check to strip the worn
        // helmet on the next tick.
        call(new InventoryClickEvent(wes, wes.getInventory(), InventoryType.SlotType.CONTAINER, 10)); //an armour item
        server.tick(1);
        assertNull(wes.getInventory().getHelmet());
    }
}
