/*
 * Changes groups of config.yml settings in a running plug-in and checks that each group takes
 * effect: player permissions against the leader permission, transform cooldowns, infection chance,
 * sun arithmetic and the language file. Each test changes settings through set, which rewrites the
 * config text and reloads it with the console command, and then drives commands, events or ticks.
 * The language test also restarts the server on the same data folder, so the new file is read at
 * start.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.TransformableCreature;
import cyretra.sgd.hiddencreatures.vampire.Vampire;
import standin.ConsoleSender;
import standin.StandInBlock;
import standin.entity.CraftPlayer;

class SettingsTest extends ServerTest {

    //edits config.yml (key, value, ...) and reloads it as an admin does
    void set(String... settings) throws IOException {
        Path config = new File(plugin.getDataFolder(), "config.yml").toPath();
        String text = Files.readString(config);
        // Settings come as key and value pairs, so an odd count throws out of bounds on the last
        // key. Each key is matched as a whole line starting with "key: " and the rest of the line
        // is replaced; a key not in the file leaves the text unchanged with no error.
        for (int i = 0; i < settings.length; i += 2) {
            text = text.replaceAll("(?m)^" + settings[i] + ": .*$", settings[i] + ": " + settings[i + 1]);
        }
        Files.writeString(config, text);
        // The reload must answer with the reload message, so a failed reload fails the test here
        // rather than later.
        assertEquals(file_config_reload, run(server.getConsoleSender(), "vp admin reload config"));
    }

    // job 42 (and the tests below: one for each group of settings)
    @Test
    void permissionSettingsForPlayersAndLeaders() throws IOException {
        CraftPlayer vic = turned("Vic", "vp"), wes = turned("Wes", "ww"), ann = join("Ann");
        StandInBlock dark = RitualTest.altar(server.getWorld(), 0, RitualTest.DARK), light = RitualTest.altar(server.getWorld(), 20, RitualTest.LIGHT);
        // The altar signs are written before the settings are turned off, so each altar-created
        // message already appears once before the loop.
        dark.writeSign(ann, "", "[Dark Altar]");
        light.writeSign(ann, "", "[Light Altar]");
        set("player_infect_player", "false", "player_transform_bat", "false", "player_transform_wolf", "false",
                "player_create_dark_altar", "false", "player_use_dark_altar", "false", "player_create_light_altar", "false", "player_use_light_altar", "false");
        String holyWaterHint = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', altar_light_holy_water));
        // The first pass runs without the leader permission, where every action must be refused,
        // and the second runs with it, where each must work; only the leader pass raises the altar
        // message counts from one to two.
        for (boolean leader : new boolean[] {false, true}) {
            for (CraftPlayer player : List.of(vic, wes, ann)) {
                player.grant("hiddencreatures.leader", leader);
            }
            run(vic, "vp infect Ann");
            run(vic, "vp transform");
            run(wes, "ww transform");
            call(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, null, dark));
            call(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, null, light));
            server.getWorld().getBlockAt(1, 65, 0).setType(OAK_SIGN);
            server.getWorld().getBlockAt(1, 65, 0).writeSign(ann, "", "[Dark Altar]");
            server.getWorld().getBlockAt(21, 65, 0).setType(OAK_SIGN);
            server.getWorld().getBlockAt(21, 65, 0).writeSign(ann, "", "[Light Altar]");
            assertEquals(leader, vampireOfferList.containsKey(id(ann)));
            assertEquals(leader, v(vic).isTransformed());
            assertEquals(leader, werewolfList.get(id(wes)).isTransformed());
            assertEquals(leader ? 18 : 20, ann.getHealth());
            assertEquals(leader, ann.getMessages().contains(holyWaterHint));
            assertEquals(leader ? 2 : 1, ann.getMessages().stream().filter(altar_dark_created::equals).count());
            assertEquals(leader ? 2 : 1, ann.getMessages().stream().filter(altar_light_created::equals).count());
        }
    }

    @Test
    void cooldownSettings() throws IOException {
        set("cooldown_vampire_bat", "10", "cooldown_vampire_human", "30", "cooldown_werewolf_wolf", "50", "cooldown_werewolf_human", "70");
        CraftPlayer vic = turned("Vic", "vp"), wes = turned("Wes", "ww");
        // Expected cooldowns in ticks, in command order: Vic to bat (10), back to human (30), to
        // bat (10), then Wes to wolf (50), back (70), to wolf (50); each comes from the setting
        // for the form just taken.
        int[] cooldowns = {10, 30, 10, 50, 70, 50}; //each player: on, off, on
        for (int i = 0; i < 6; i++) {
            CraftPlayer player = i < 3 ? vic : wes;
            String command = (i < 3 ? "vp" : "ww") + " transform";
            run(player, command);
            // Commands 0 and 2 of each player transform them and command 1 turns them back, hence
            // i % 3 != 1.
            assertEquals(i % 3 != 1, ((TransformableCreature) creatureList.get(id(player))).isTransformed());
            // One tick short of the cooldown the command is refused; the following tick clears it
            // for the next pass.
            server.tick(cooldowns[i] - 1);
            assertEquals(transform_on_cooldown, run(player, command));
            server.tick(1);
        }
    }

    @Test
    void infectionChanceOfOneAlwaysInfects() throws IOException {
        set("wolf_infection_chance", "1", "werewolf_infection_chance", "1");
        CraftPlayer wes = turned("Wes", "ww"), ann = join("Ann"), bea = join("Bea");
        run(wes, "ww transform");
        LivingEntity wolf = (LivingEntity) server.getWorld().spawnEntity(bea.getLocation(), EntityType.WOLF);
        call(new EntityDamageByEntityEvent(wes, ann, DamageCause.ENTITY_ATTACK, 1));
        call(new EntityDamageByEntityEvent(wolf, bea, DamageCause.ENTITY_ATTACK, 1));
        // With both chances at 1, a transformed werewolf's hit and a plain wolf's hit each infect
        // on the first try.
        assertTrue(onlineInfectedList.containsKey(id(ann)) && onlineInfectedList.containsKey(id(bea)));
        CraftPlayer vic = turned("Vic", "vp"); //a creature already is left alone
        call(new EntityDamageByEntityEvent(wes, vic, DamageCause.ENTITY_ATTACK, 1));
        call(new EntityDamageByEntityEvent(wolf, vic, DamageCause.ENTITY_ATTACK, 1));
        assertTrue(creatureList.get(id(vic)) instanceof Vampire);
    }

    @Test
    void sunSettings() throws IOException {
        set("sun_gain_multiplier", "2.0", "sun_loss_multiplier", "3.0", "armor_block_value", "0.25", "lightlevel_14_stops_sun", "true");
        CraftPlayer vic = turned("Vic", "vp");
        vic.getInventory().setHelmet(new ItemStack(IRON_HELMET));
        vic.getInventory().setChestplate(new ItemStack(IRON_CHESTPLATE));
        server.tick(100); //the first sun calculation, in the morning
        Vampire vampire = v(vic);
        // Worked: gain 0.6 times multiplier 2 is 1.2, less 0.25 for each of the two armour pieces,
        // leaves 0.7.
        assertEquals(0.6 * 2 - 2 * 0.25, vampire.getSunValue(), 1e-9);
        run(server.getConsoleSender(), "vp sun Vic 50");
        server.getWorld().getBlockAt(0, 70, 0).setType(WATER); //light level 14: shade
        server.tick(20);
        // Worked: shade loss of 0.7 per second times loss multiplier 3 takes 2.1 from 50, giving
        // 47.9.
        assertEquals(50 - 0.7 * 3, vampire.getSunValue(), 1e-9);
        server.getWorld().getBlockAt(0, 70, 0).setType(AIR);
        server.getWorld().setTime(14000);
        server.tick(20);
        // At time 14000 it is night, where the loss is 1.5 per second; times 3 that takes 4.5
        // more, giving 43.4.
        assertEquals(50 - 0.7 * 3 - 1.5 * 3, vampire.getSunValue(), 1e-9);
    }

    @Test
    void messagesComeFromTheNamedLanguageFile() throws IOException {
        File data = plugin.getDataFolder();
        String english = Files.readString(new File(data, "lang_en.yml").toPath());
        // Only one phrase is changed, so the copy keeps every other message of the English file.
        Files.writeString(new File(data, "lang_xx.yml").toPath(), english.replace("is a human!", "ist ein Mensch!"));
        set("language_filename", "lang_xx.yml");
        // startServer runs again on the same temp folder, so the edited config and lang_xx.yml are
        // read at start, and its new logger handler feeds the same errors list.
        server.disablePlugins(); //restart
        startServer();
        ConsoleSender console = server.getConsoleSender();
        join("Ann");
        assertEquals("Ann ist ein Mensch!", run(console, "vp check Ann"));
    }
}
