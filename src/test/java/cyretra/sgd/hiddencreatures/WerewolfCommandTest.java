/*
 * Drives the ww command on a test server and compares each reply with HandleLanguages strings, so
 * expected texts follow the language constants. Tests cover help by permission, admin infect, turn
 * and cure with their effect on the saved player file, moon phase reports, the transform toggle
 * with its cooldown and full-moon lock, and an infect offer another player accepts.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import standin.ConsoleSender;
import standin.entity.CraftPlayer;

class WerewolfCommandTest extends ServerTest {
    /**
     * Sets the clock 100 ticks into the given day of 24000 ticks, e.g. day 11 gives 264100; the
     * expected replies fit a phase of day mod 8, 0 being the full moon, with 8 minus the phase
     * days to go.
     */
    String moon(CraftPlayer player, long day) {
        server.getWorld().setFullTime(day * 24000 + 100);
        return run(player, "ww moon");
    }

    // job 13
    @Test
    void help() {
        CraftPlayer bob = join("Bob");
        String help = run(bob, "ww");
        // A plain player's help lists the moon entry but not the admin one, which the player made
        // by admin does see.
        assertTrue(help.contains(help_moon) && !help.contains(help_admin));
        assertTrue(run(admin("Ann"), "ww").contains(help_admin));
        assertEquals(command_unkown + " /ww " + help_type_for_help, run(bob, "ww fly"));
    }

    // job 14
    @Test
    void adminInfectTurnCure() throws Exception {
        CraftPlayer bob = join("Bob");
        ConsoleSender console = server.getConsoleSender();
        assertEquals(infect_admin_werewolf_1 + " Bob " + infect_admin_werewolf_2, run(console, "ww admin infect Bob"));
        // The quotes are part of the match, so the later check for "werewolf" cannot be met by a
        // leftover "werewolfInfected".
        assertTrue(Files.readString(file(bob).toPath()).contains("\"werewolfInfected\""));
        assertEquals("Bob " + infect_admin_already_infected + " the lycanthropic curse!", run(console, "ww admin infect Bob"));
        assertEquals(infect_admin_turn_1 + " Bob " + infect_admin_turn_2_werewolf, run(console, "ww admin turn Bob"));
        assertTrue(plugin.isWerewolf(id(bob)) && !plugin.isInfected(id(bob)));
        assertTrue(Files.readString(file(bob).toPath()).contains("\"werewolf\""));
        assertEquals(cure_admin_1 + " Bob " + cure_admin_2_werewolf, run(console, "ww admin cure Bob"));
        assertFalse(plugin.isWerewolf(id(bob)) || file(bob).exists());
        assertEquals("Bob " + cure_not_werewolf, run(console, "ww admin cure Bob"));
    }

    // job 15
    @Test
    void moonPhase() {
        // Day 11 is phase 3, named moon_4, with 16 − 11 = 5 days to the next full moon.
        assertEquals(moon_phase_1 + " " + moon_4 + " " + moon_phase_2 + " 5 " + moon_phase_3 + moon_1 + ".", moon(join("Bob"), 11));
    }

    @Test
    void moonCycle() {
        CraftPlayer bob = join("Bob");
        String full = moon_phase_1 + " " + moon_1 + " " + moon_phase_2 + " " + moon_phase_full_moon;
        assertEquals(full, moon(bob, 0));
        assertEquals(full, moon(bob, 16));
        assertEquals(moon_phase_1 + " " + moon_2 + " " + moon_phase_2 + " 7 " + moon_phase_3 + moon_1 + ".", moon(bob, 9));
        // With one day left the reply uses moon_phase_3_single in place of moon_phase_3.
        assertEquals(moon_phase_1 + " " + moon_8 + " " + moon_phase_2 + " 1 " + moon_phase_3_single + moon_1 + ".", moon(bob, 7));
        // 89480 × 24000 + 100 = 2147520100 exceeds Integer.MAX_VALUE, and 89480 is a multiple of
        // 8, so a full-moon reply shows the day count is not cut to an int.
        assertEquals(full, moon(bob, 89480)); //past 2^31 ticks
        assertEquals(command_not_player, run(server.getConsoleSender(), "ww moon"));
        // In the nether the reply is moon_no_influence even on day 0, a full moon in the
        // overworld.
        server.getWorld().setEnvironment(World.Environment.NETHER);
        assertEquals(moon_no_influence, moon(bob, 0));
    }

    // job 16
    @Test
    void transform() {
        CraftPlayer bob = join("Bob");
        run(server.getConsoleSender(), "ww admin turn Bob");
        bob.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
        assertEquals(transform_werewolf_message + ": " + transform_enabled, run(bob, "ww transform"));
        assertEquals(DisguiseType.PLAYER, DisguiseAPI.getDisguise(bob).getType());
        assertNull(bob.getInventory().getHelmet());
        assertTrue(bob.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
        // An immediate second transform meets the cooldown; the 200 ticks that follow, 10 seconds
        // at 20 ticks a second, clear it.
        assertEquals(transform_on_cooldown, run(bob, "ww transform"));
        server.tick(200);
        // issue 11: turning back from wolf form says transform_disabled
        assertEquals(transform_werewolf_message + ": " + transform_disabled, run(bob, "ww transform"));
        assertNull(DisguiseAPI.getDisguise(bob));
        assertFalse(bob.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
        // After 500 ticks at night time 14000 Bob must be in full-moon form, where transform no
        // longer toggles and replies transform_lost_control.
        server.getWorld().setTime(14000);
        server.tick(500);
        assertTrue(HiddenCreatures.werewolfList.get(id(bob)).isFullMoonTransformed());
        assertEquals(transform_lost_control, run(bob, "ww transform"));
    }

    // job 17
    @Test
    void infectAndAccept() {
        CraftPlayer wolf = join("Wolf"), bob = join("Bob");
        run(server.getConsoleSender(), "ww admin turn Wolf");
        assertEquals(offer_no_available, run(bob, "ww accept"));
        assertEquals(offer_self, run(wolf, "ww infect Wolf"));
        // At x 10 Bob is out of Wolf's range; moving him onto Wolf's location brings him in.
        bob.teleport(new Location(server.getWorld(), 10, 64, 0));
        assertEquals(player_out_of_range, run(wolf, "ww infect Bob"));
        bob.teleport(wolf.getLocation());
        assertEquals(offer_werewolf_user_1 + " Bob " + offer_werewolf_user_2, run(wolf, "ww infect Bob"));
        assertTrue(bob.getMessages().contains(offer_werewolf_target + " Wolf!"));
        run(bob, "ww accept");
        // Accepting records Bob as infected with type werewolfInfected, not yet as a werewolf.
        assertEquals("werewolfInfected", HiddenCreatures.onlineInfectedList.get(id(bob)).getType());
        assertTrue(wolf.getMessages().contains(offer_werewolf_accept_1 + " Bob" + offer_werewolf_accept_2));
        assertEquals("Bob " + offer_already_infected, run(wolf, "ww infect Bob"));
    }
}
