/*
 * Drives the plug-in's repeating timers by ticking the server and checks their arithmetic:
 * infection running out into a turn, sun gain and loss under cover, water, storm and night, blood
 * drain and healing with the food bar following blood, the action bar, and powers put back after
 * removal. Values are set by hand on the objects in the plug-in's static lists to start each check
 * from a known point. The first timer run comes at tick 100, so most tests tick that far before
 * measuring.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.Infected;
import cyretra.sgd.hiddencreatures.vampire.Vampire;
import standin.StandInWorld;
import standin.entity.CraftPlayer;

class TimerTest extends ServerTest {
    //a vampire since the start, after the timers' first run (turned with blood 20, sun 0)
    CraftPlayer vampire(String name) {
        CraftPlayer player = turned(name, "vp");
        server.tick(100);
        return player;
    }

    //the sun value's change in the next second, from 10
    double sun(CraftPlayer player) {
        v(player).setSunValue(10);
        server.tick(20);
        // The sun is reset to 10 before one second of ticks, so each call measures a single
        // change; rounding to two places hides floating-point residue, so 10.3000001 gives 0.3.
        return Math.round((v(player).getSunValue() - 10) * 100) / 100.0;
    }

    // job 21
    @Test
    void infectionRunsItsCourse() {
        CraftPlayer bob = join("Bob");
        CraftPlayer[] others = {join("Carl"), join("Dave")};
        run(server.getConsoleSender(), "vp admin infect Bob");
        server.tick(100);
        Infected infected = HiddenCreatures.onlineInfectedList.get(id(bob));
        assertEquals(1195, infected.getInfectTime());
        infected.setInfectTime(5);
        for (CraftPlayer other : others) {
            run(server.getConsoleSender(), "vp admin infect " + other.getName());
            HiddenCreatures.onlineInfectedList.get(id(other)).setInfectTime(5);
        }
        //a werewolf infection read back from a file with its time run out
        CraftPlayer ed = join("Ed");
        run(server.getConsoleSender(), "ww admin infect Ed");
        HiddenCreatures.onlineInfectedList.get(id(ed)).setInfectTime(0);
        // In this run Ed's time of 0 turns him, while Bob, Carl and Dave, set to 5, turn only on
        // the run after.
        server.tick(100);
        assertFalse(plugin.isVampire(id(bob)));
        assertTrue(plugin.isWerewolf(id(ed)) && !plugin.isInfected(id(ed)));
        server.tick(100);
        assertTrue(plugin.isVampire(id(bob)) && !plugin.isInfected(id(bob)));
        assertEquals(infect_vampire_turn, bob.getMessages().get(bob.getMessages().size() - 1));
        //every infection that has run out turns in the same run
        for (CraftPlayer other : others) {
            assertTrue(plugin.isVampire(id(other)));
        }
    }

    // job 22
    @Test
    void sun() {
        CraftPlayer bob = vampire("Bob");
        StandInWorld world = server.getWorld();
        assertEquals(0.6, v(bob).getSunValue());
        world.getBlockAt(0, 70, 0).setType(Material.STONE);
        server.tick(20);
        // Stone overhead loses more than the 0.6 held, and the value stops at 0 rather than going
        // negative.
        assertEquals(0, v(bob).getSunValue());
        world.getBlockAt(0, 70, 0).setType(Material.AIR);
        v(bob).setSunValue(50);
        server.tick(20);
        // At 50 sun the vampire gets mining fatigue but no fire; at 90 it burns and is forced out
        // of bat form.
        assertTrue(bob.hasPotionEffect(SLOW_DIGGING) && bob.getFireTicks() == 0);
        run(bob, "vp transform");
        v(bob).setSunValue(90);
        server.tick(20);
        assertTrue(bob.getFireTicks() > 0 && !v(bob).isTransformed());
        bob.setGameMode(GameMode.CREATIVE);
        // In creative mode the sun only drains, 1 per second, even in open daylight.
        assertEquals(-1, sun(bob));
    }

    @Test
    void sunGain() {
        CraftPlayer bob = vampire("Bob");
        bob.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
        // An iron helmet cuts daylight gain from 0.6 to 0.5, while bat form gives 0.3.
        assertEquals(0.5, sun(bob));
        bob.getInventory().setHelmet(null);
        v(bob).setTransformed(true);
        assertEquals(0.3, sun(bob));
        v(bob).setTransformed(false);
        server.getWorld().getBlockAt(0, 64, 0).setType(Material.WATER);
        // Water at the player's block gives the same 0.3 as bat form.
        assertEquals(0.3, sun(bob));
        v(bob).setSunValue(99.9);
        server.tick(20);
        // The value caps at 100: 99.9 plus 0.6 ends at 100.
        assertEquals(100, v(bob).getSunValue());
    }

    @Test
    void sunLoss() {
        CraftPlayer bob = vampire("Bob");
        StandInWorld world = server.getWorld();
        world.getBlockAt(0, 70, 0).setType(Material.STONE);
        // Under stone the loss is 2.1 a second, and water at the player's block makes it 1.5 times
        // larger, 3.15.
        assertEquals(-2.1, sun(bob));
        world.getBlockAt(0, 64, 0).setType(Material.WATER);
        assertEquals(-3.15, sun(bob));
        world.getBlockAt(0, 64, 0).setType(Material.AIR);
        world.getBlockAt(0, 70, 0).setType(Material.AIR);
        world.setStorm(true);
        // Open sky in a storm loses 0.5 a second; at time 13000, night, the loss is 1.5.
        assertEquals(-0.5, sun(bob));
        world.setStorm(false);
        world.setTime(13000);
        assertEquals(-1.5, sun(bob));
    }

    // job 23
    @Test
    void blood() {
        CraftPlayer bob = join("Bob");
        bob.setFoodLevel(10);
        run(server.getConsoleSender(), "vp admin turn Bob");
        bob.damage(2);
        server.tick(105);
        assertEquals(20, bob.getHealth());
        // Turning set blood to the food level of 10; healing the 2 lost health at 0.35 blood each
        // costs 0.7 and the drain 0.01 more, giving 9.29, and food follows as round(2.4565 ×
        // 9.29^0.7) = 12.
        assertEquals(9.29, v(bob).getBloodValue(), 1e-9);
        assertEquals(12, bob.getFoodLevel());
    }

    @Test
    void bloodArithmetic() {
        CraftPlayer bob = vampire("Bob");
        Vampire vampire = v(bob);
        vampire.setBloodValue(10);
        vampire.setTransformed(true);
        server.tick(100);
        // Bat form drains 0.03 over this run from 10.
        assertEquals(9.97, vampire.getBloodValue(), 1e-9);
        assertEquals(12, bob.getFoodLevel()); //the drain reaches the food bar
        vampire.setTransformed(false);
        bob.setGameMode(GameMode.CREATIVE);
        server.tick(100);
        // In creative mode no blood is drained.
        assertEquals(9.97, vampire.getBloodValue(), 1e-9);
        bob.setHealth(19.6);
        server.tick(5);
        assertEquals(20, bob.getHealth(), 1e-9);
        // Healing 0.4 health costs 0.14 blood, 0.35 per point, and food still rounds to 12.
        assertEquals(9.83, vampire.getBloodValue(), 1e-9);
        assertEquals(12, bob.getFoodLevel());
        vampire.setBloodValue(0.07);
        bob.setHealth(19.6);
        server.tick(5);
        // With only 0.07 blood, healing stops after 0.2 health (0.07 / 0.35), and blood and food
        // both reach 0.
        assertEquals(19.8, bob.getHealth(), 1e-9);
        assertEquals(0, vampire.getBloodValue());
        assertEquals(0, bob.getFoodLevel());
    }

    // job 24
    @Test
    void actionBar() {
        CraftPlayer bob = vampire("Bob");
        assertEquals(vampire_value_blood + ": 20.0 " + vampire_value_sun + ": 0.0", bob.getActionBar());
        server.tick(10);
        // Within ten ticks the bar is refreshed, showing the 0.01 drain and the 0.6 sun gain.
        assertEquals(vampire_value_blood + ": 19.99 " + vampire_value_sun + ": 0.6", bob.getActionBar());
    }

    // job 25
    @Test
    void powersPutBack() {
        CraftPlayer bob = join("Bob"), carl = join("Carl");
        run(server.getConsoleSender(), "vp admin turn Bob");
        run(server.getConsoleSender(), "ww admin turn Carl");
        run(bob, "vp speed");
        run(carl, "ww transform");
        server.tick(100);
        bob.removePotionEffect(SPEED);
        carl.removePotionEffect(NIGHT_VISION);
        // 199 more ticks, 299 in all, do not put the effects back; the 300th tick does.
        server.tick(199);
        assertFalse(bob.hasPotionEffect(SPEED) || carl.hasPotionEffect(NIGHT_VISION));
        carl.setFoodLevel(0);
        server.tick(1);
        assertTrue(bob.hasPotionEffect(SPEED) && carl.hasPotionEffect(NIGHT_VISION));
        // With Carl's food bar at zero, his resistance comes back at amplifier 0.
        assertEquals(0, carl.getPotionEffect(DAMAGE_RESISTANCE).getAmplifier());
    }
}
