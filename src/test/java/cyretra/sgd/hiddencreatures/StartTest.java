/*
 * Runs the whole start-to-stop path once: start writes the config and language files and registers
 * recipes, the commands answer, the timers fill the action bar, disabling saves a vampire's JSON,
 * and enabling again reads it back for a player still online.
 */
package cyretra.sgd.hiddencreatures;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import standin.ConsoleSender;
import standin.entity.CraftPlayer;

class StartTest extends ServerTest {

    String json(CraftPlayer player) throws IOException {
        // Returns null rather than throwing when the player has no file yet.
        return file(player).exists() ? Files.readString(file(player).toPath()) : null;
    }

    // job 1
    @Test
    void startWritesFilesAnswersCommandsAndStopSaves() throws IOException {
        ConsoleSender console = server.getConsoleSender();
        assertTrue(new File(plugin.getDataFolder(), "config.yml").exists());
        assertTrue(new File(plugin.getDataFolder(), "lang_en.yml").exists());
        assertFalse(server.getRecipes().isEmpty());
        assertEquals("/hc <thrall|trader>", run(console, "hc"));
        assertTrue(run(console, "ww").contains(HandleLanguages.help_moon));
        CraftPlayer alice = join("Alice");
        run(console, "vp admin turn Alice");
        server.tick(110); //the timers run: the action bar shows blood and sun
        assertTrue(alice.getActionBar().startsWith("Blood: "), alice.getActionBar());
        run(console, "vp blood Alice 7");
        // Disabling is what writes the files, so the blood set just before must show up in the
        // JSON.
        server.disablePlugins();
        assertTrue(json(alice).contains("\"bloodValue\":7.0"), json(alice));
        server.enablePlugins(); //Alice is already online: her file is read
        assertEquals("Alice " + HandleLanguages.check_is_suffering + " vampirism!", run(console, "vp check Alice"));
    }
}
