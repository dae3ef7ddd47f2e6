/*
 * Drives the /vp subcommands through the dispatcher as Bob, the console or an admin, and checks
 * each answer against the language strings, along with the saved JSON, potion effects, disguises,
 * inventory and sounds it leaves behind. Bob joins before each test, after the base class has
 * started the server, and the console is kept for admin commands. editConfig changes config.yml by
 * plain text replacement and reloads it. Tests cover help and unknown words, admin infect, turn,
 * cure, save and reload, check, blood and sun values, book, transform, powers, infect offers,
 * sounds and tab completion.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.Recipes;
import cyretra.sgd.hiddencreatures.vampire.Offer;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import standin.ConsoleSender;
import standin.entity.CraftPlayer;

class VampireCommandTest extends ServerTest {
    ConsoleSender console;
    CraftPlayer bob;

    @BeforeEach
    void bob() {
        console = server.getConsoleSender();
        bob = join("Bob");
    }

    void editConfig(String from, String to) throws IOException {
        Path config = new File(plugin.getDataFolder(), "config.yml").toPath();
        // A plain replace, not a pattern: from must match the file text exactly, or nothing
        // changes and the later assertions fail instead.
        Files.writeString(config, Files.readString(config).replace(from, to));
        assertEquals(file_config_reload, run(console, "vp admin reload config"));
    }

    // job 2
    @Test
    void helpByPermissionAndUnknownWord() {
        String full = run(admin("Alice"), "vp");
        // An op sees the admin and shriek lines; Bob without op gets only the shorter help.
        assertTrue(full.contains("Admin: " + help_admin) && full.contains("Shriek: " + help_shriek), full);
        String shortHelp = run(bob, "vp");
        assertTrue(shortHelp.contains("Book: " + help_book_vampire) && !shortHelp.contains(help_admin), shortHelp);
        assertEquals(command_unkown + " /vp " + help_type_for_help, run(bob, "vp fly"));
    }

    // job 3
    @Test
    void adminInfectTurnCure() throws IOException {
        assertEquals(infect_admin_vampire_1 + " Bob " + infect_admin_vampire_2, run(console, "vp admin infect Bob"));
        // The infection is saved at once with type vampireInfected, and the unluck effect marks
        // it.
        assertTrue(Files.readString(file(bob).toPath()).contains("\"type\":\"vampireInfected\""));
        assertTrue(bob.hasPotionEffect(PotionEffectType.UNLUCK));
        assertEquals("Bob " + infect_admin_already_infected + " the vampiric disease!", run(console, "vp admin infect Bob"));
        // Turning copies the food level into blood, so 15 food becomes bloodValue 15.0, with sun
        // starting at 0.
        bob.setFoodLevel(15);
        assertEquals(infect_admin_turn_1 + " Bob " + infect_admin_turn_2_vampire, run(console, "vp admin turn Bob"));
        assertFalse(bob.hasPotionEffect(PotionEffectType.UNLUCK));
        String json = Files.readString(file(bob).toPath());
        assertTrue(json.contains("\"type\":\"vampire\"") && json.contains("\"bloodValue\":15.0") && json.contains("\"sunValue\":0.0"), json);
        assertEquals("Bob " + infect_admin_already_infected + " vampirism!", run(console, "vp admin turn Bob"));
        assertEquals(cure_admin_1 + " Bob " + cure_admin_2_vampire, run(console, "vp admin cure Bob"));
        assertEquals(cure_vampire, last(bob));
        // Curing deletes the player's file and leaves him a human.
        assertFalse(file(bob).exists());
        assertEquals("Bob " + check_is_human, run(console, "vp check Bob"));
    }

    @Test
    void adminErrorsAndCureOnlyItsOwnKind() {
        CraftPlayer carol = join("Carol");
        assertEquals(command_not_admin, run(carol, "vp admin infect Bob"));
        assertEquals(command_not_admin, run(carol, "vp admin cure Bob"));
        assertEquals(command_not_admin, run(carol, "vp admin save"));
        assertEquals(target_not_found, run(console, "vp admin turn Nobody"));
        // Argument counts are checked for each subcommand: too few and too many both give the
        // usage line.
        assertEquals(command_invalid_arguments + " /vp admin cure <player>", run(console, "vp admin cure"));
        assertEquals(command_invalid_arguments + " /vp admin infect <player>", run(console, "vp admin infect Bob Carol"));
        assertEquals("/vp admin <cure|infect|turn|save|reload> [<player>]", run(console, "vp admin"));
        assertEquals(command_invalid_arguments + " /vp admin <reload|save> [<data|config>]", run(console, "vp admin reload moon"));
        // A vampire cure refuses a player who is not a vampire, including one who is a werewolf,
        // and leaves him as he is.
        assertEquals("Bob " + cure_not_vampire, run(console, "vp admin cure Bob"));
        run(console, "ww admin turn Bob");
        assertEquals("Bob " + cure_not_vampire, run(console, "vp admin cure Bob"));
        assertEquals("Bob is suffering from lycanthropy!", run(console, "vp check Bob"));
    }

    // job 4
    @Test
    void adminSaveAndReload() throws IOException {
        run(console, "vp admin turn Bob");
        run(console, "vp blood Bob 5");
        assertEquals(file_data_save, run(console, "vp admin save"));
        String json = Files.readString(file(bob).toPath());
        assertTrue(json.contains("\"bloodValue\":5.0"), json);
        // Lists the open file descriptors of this process, which needs a Linux /proc file system;
        // none may point at the saved file.
        try (var handles = Files.newDirectoryStream(Path.of("/proc/self/fd"))) { //every save closes the file it wrote
            for (Path fd : handles) {
                assertNotEquals(file(bob).getCanonicalFile(), fd.toFile().getCanonicalFile());
            }
        }
        // The file is changed on disk, and reload data must take the new value over the one held
        // in memory.
        Files.writeString(file(bob).toPath(), json.replace("\"bloodValue\":5.0", "\"bloodValue\":12.0"));
        assertEquals(file_data_reload, run(console, "vp admin reload data"));
        assertEquals(vampire_value_blood + ": 12.0", run(console, "vp blood Bob"));
        editConfig("player_infect_player: true", "player_infect_player: false");
        // With player_infect_player off, a plain player's infect offer is refused.
        assertEquals(offer_unable, run(bob, "vp infect Carol"));
    }

    // job 5; issue 11: the answer goes to the admin who asked, not to the player checked
    @Test
    void checkTellsTheAsker() {
        CraftPlayer alice = admin("Alice");
        // Every answer goes to the asker; ww check reports vampirism too, and check with no name
        // checks the sender.
        assertEquals("Bob " + check_is_human, run(alice, "vp check Bob"));
        run(console, "vp admin turn Bob");
        assertEquals("Bob " + check_is_suffering + " vampirism!", run(console, "ww check Bob"));
        assertEquals("Alice " + check_is_human, run(alice, "vp check"));
        assertEquals(target_not_found, run(alice, "vp check Nobody"));
        // Bob never receives a check result about himself.
        assertTrue(bob.getMessages().stream().noneMatch(m -> m.contains(check_is_human) || m.contains(check_is_suffering)));
    }

    // job 6
    @Test
    void bloodShownSetCappedAndFoodFollows() {
        join("Carol");
        run(console, "vp admin turn Bob");
        // 35 is capped at the maximum of 20, and the message names 20.
        assertEquals(vampire_value_blood + value_set_1 + " Bob " + value_set_2 + " 20", run(console, "vp blood Bob 35"));
        assertEquals(vampire_value_blood + ": 20.0", run(console, "vp blood Bob"));
        run(console, "vp blood Bob 4");
        assertEquals(6, bob.getFoodLevel()); //2.4565 * 4^0.7 rounded
        run(console, "vp blood Bob 0");
        assertEquals(0, bob.getFoodLevel());
        assertEquals(vampire_blood_target_not_vampire, run(console, "vp blood Carol"));
        assertEquals(target_not_found, run(console, "vp blood Nobody 5"));
        assertEquals(command_invalid_arguments + " /vp blood [player] [amount]", run(console, "vp blood Bob much"));
        // With no player, blood refers to the sender, and Alice is not a vampire.
        assertEquals(command_not_vampire, run(admin("Alice"), "vp blood"));
        run(bob, "vp blood Bob 20"); //not an admin: nothing happens
        assertEquals(vampire_value_blood + ": 0.0", run(console, "vp blood Bob"));
    }

    // job 7; issue 11: the message names the amount set, not the player
    @Test
    void sunShownSetCappedAndNamed() {
        run(console, "vp admin turn Bob");
        // Sun caps at 100, while a negative amount is rejected as invalid arguments rather than
        // clamped.
        assertTrue(run(console, "vp sun Bob 250").endsWith(value_set_2 + " 100"));
        assertEquals(vampire_value_sun + ": 100.0", run(console, "vp sun Bob"));
        assertTrue(run(console, "vp sun Bob 42").endsWith(value_set_2 + " 42"));
        assertEquals(vampire_sun_target_not_online_or_vampire, run(console, "vp sun Nobody 5"));
        // The console has no sun of its own, so the form without a player needs a player as
        // sender.
        assertEquals(command_not_player, run(console, "vp sun"));
        assertEquals(command_invalid_arguments + " /vp sun [player] [amount]", run(console, "vp sun Bob -5"));
    }

    // job 8
    @Test
    void bookOrCraftingHint() throws IOException {
        run(bob, "vp book");
        run(bob, "ww book");
        assertTrue(bob.getInventory().containsAtLeast(Recipes.getVampireBook(), 1));
        assertTrue(bob.getInventory().containsAtLeast(Recipes.getWerewolfBook(), 1));
        editConfig("player_book_command: true", "player_book_command: false");
        // With the book command off, a plain player gets the crafting hint instead, while an admin
        // still gets the book.
        assertEquals(command_no_permission + " " + book_crafting_message_vampire, run(bob, "vp book"));
        CraftPlayer alice = admin("Alice");
        run(alice, "vp book");
        assertTrue(alice.getInventory().containsAtLeast(Recipes.getVampireBook(), 1));
    }

    // job 9: the transform cooldown is 200 ticks
    @Test
    void transformToBatAndBackWithCooldown() {
        run(console, "vp admin turn Bob");
        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        bob.getInventory().setHelmet(helmet);
        // Bat form puts on a bat disguise, takes the helmet off the head and turns on flight;
        // turning back restores all three.
        assertEquals(transform_bat_message + ": " + transform_enabled, run(bob, "vp transform"));
        assertEquals(DisguiseType.BAT, DisguiseAPI.getDisguise(bob).getType());
        assertNull(bob.getInventory().getHelmet());
        assertTrue(bob.isFlying());
        server.tick(199);
        assertEquals(transform_on_cooldown, run(bob, "vp transform"));
        server.tick(1);
        assertEquals(transform_bat_message + ": " + transform_disabled, run(bob, "vp transform"));
        assertNull(DisguiseAPI.getDisguise(bob));
        assertEquals(helmet, bob.getInventory().getHelmet());
        assertFalse(bob.isFlying());
        // Turning back starts a new cooldown at once.
        assertEquals(transform_on_cooldown, run(bob, "vp transform"));
    }

    @Test
    void burningOrBloodlessVampireCannotTransform() {
        assertEquals(command_not_vampire, run(bob, "vp transform"));
        run(console, "vp admin turn Bob");
        bob.setFireTicks(60);
        // Burning and zero blood each refuse with their own reason and leave no disguise.
        assertEquals(transform_bat_message + ": " + transform_bat_burning, run(bob, "vp transform"));
        server.tick(200); //the fire is out; a refused transformation still started the cooldown
        run(console, "vp blood Bob 0");
        assertEquals(transform_bat_message + ": " + transform_bat_blood, run(bob, "vp transform"));
        assertNull(DisguiseAPI.getDisguise(bob));
    }

    // job 10
    @Test
    void powersGoOnAndOffAndFlagsFollow() {
        assertEquals(command_not_vampire, run(bob, "vp power"));
        run(console, "vp admin turn Bob");
        run(bob, "vp power");
        List<PotionEffectType> powers = List.of(PotionEffectType.SPEED, PotionEffectType.JUMP, PotionEffectType.NIGHT_VISION);
        assertTrue(powers.stream().allMatch(bob::hasPotionEffect));
        // A single power word toggles that power and reports its new state.
        assertEquals("Speed: " + transform_disabled, run(bob, "vp speed"));
        run(bob, "vp power jump false");
        run(bob, "vp nightvision");
        assertTrue(powers.stream().noneMatch(bob::hasPotionEffect));
        run(bob, "vp power"); //all are off: power turns them all on
        assertTrue(powers.stream().allMatch(bob::hasPotionEffect));
        run(bob, "vp power false");
        run(bob, "vp jump");
        // power false turns all of them off, and then jump alone toggles back on.
        assertEquals(List.of(PotionEffectType.JUMP), powers.stream().filter(bob::hasPotionEffect).toList());
        assertEquals(command_invalid_arguments + " Use /vp power [speed|jump|nightvision] [<true|false>]", run(bob, "vp power fly"));
    }

    // job 11
    @Test
    void infectOfferAccepted() throws IOException {
        CraftPlayer vera = join("Vera");
        run(console, "vp admin turn Vera");
        // The offer is answered to Vera and announced to Bob by her name; accepting infects Bob
        // and saves him.
        assertEquals(offer_vampire_user_1 + " Bob " + offer_vampire_user_2, run(vera, "vp infect Bob"));
        assertTrue(bob.getMessages().contains(offer_vampire_target + " Vera!"));
        assertEquals(infect_vampire, run(bob, "vp accept"));
        assertTrue(Files.readString(file(bob).toPath()).contains("vampireInfected"));
        assertEquals(offer_vampire_accept_1 + " Bob" + offer_vampire_accept_2, last(vera));
        // A successful offer leaves the offering vampire at 0 blood.
        assertEquals(vampire_value_blood + ": 0.0", run(console, "vp blood Vera"));
        assertEquals(offer_already_infected, run(bob, "vp accept"));
    }

    @Test
    void offerWindowAndRefusals() {
        CraftPlayer vera = join("Vera"), carol = join("Carol");
        run(console, "vp admin turn Vera");
        assertEquals(command_not_vampire, run(bob, "vp infect Carol"));
        assertEquals(offer_self, run(vera, "vp infect Vera"));
        assertEquals(target_not_found, run(vera, "vp infect Nobody"));
        assertEquals(command_invalid_arguments + " /vp infect <player>", run(vera, "vp infect"));
        carol.teleport(new Location(server.getWorld(), 4, 64, 0));
        // Carol at 4 blocks away is out of range for the offer.
        assertEquals(player_out_of_range, run(vera, "vp infect Carol"));
        assertEquals(offer_no_available, run(carol, "vp accept"));
        run(vera, "vp infect Bob");
        bob.teleport(new Location(server.getWorld(), 0, 64, 4)); //walked away before accepting
        // Range is checked again on accept, against the offering vampire.
        assertEquals("Vera " + name_out_of_range, run(bob, "vp accept"));
        // An offer is put straight into the shared offer list with its date moved back, so accept
        // finds it expired.
        HiddenCreatures.vampireOfferList.put(id(carol), new Offer(id(vera), id(carol)) {
            @Override
            public Long getOfferDate() {
                return super.getOfferDate() - 15001; //made 15 s ago
            }
        });
        assertEquals(offer_no_valid, run(carol, "vp accept"));
        run(console, "ww admin infect Carol");
        // An infection of the other kind still blocks a vampire offer.
        assertEquals("Carol " + offer_already_infected, run(vera, "vp infect Carol"));
    }

    // job 12
    @Test
    void shriekHowlGrowlPlayAtThePlayer() {
        run(bob, "vp shriek");
        run(bob, "ww howl");
        run(bob, "ww growl");
        // Sounds are played in the world in command order, and Bob, still human, can make all
        // three.
        assertEquals(List.of(Sound.ENTITY_GHAST_HURT, Sound.ENTITY_WOLF_HOWL, Sound.ENTITY_WOLF_GROWL), server.getWorld().getSoundsPlayed());
        assertEquals(command_not_player, run(console, "vp shriek"));
    }

    // job 19
    @Test
    void tabCompletion() {
        assertEquals(List.of("admin", "check", "blood", "sun", "transform", "book", "power", "speed", "jump", "nightvision", "infect", "accept", "shriek"),
                server.tabComplete(bob, "vp "));
        assertEquals(List.of("cure", "infect", "turn", "save", "reload"), server.tabComplete(bob, "vp admin "));
        // The admin list also follows the short first word a under ww.
        assertEquals(List.of("cure", "infect", "turn", "save", "reload"), server.tabComplete(bob, "ww a "));
        assertEquals(List.of("data", "config"), server.tabComplete(bob, "vp admin reload "));
        // Value slots suggest fixed steps within each range: blood 0 to 20, sun 0 to 100.
        assertEquals(List.of("0", "10", "20"), server.tabComplete(bob, "vp blood Bob "));
        assertEquals(List.of("0", "50", "100"), server.tabComplete(bob, "vp sun Bob "));
        assertEquals(List.of("true", "false"), server.tabComplete(bob, "vp power speed "));
        assertTrue(server.tabComplete(bob, "ww ").containsAll(List.of("moon", "howl", "growl")));
        assertEquals(List.of("thrall", "trader"), server.tabComplete(bob, "hc "));
    }
}
