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
        server.disablePlugins();
        assertTrue(json(alice).contains("\"bloodValue\":7.0"), json(alice));
        server.enablePlugins(); //Alice is already online: her file is read
        assertEquals("Alice " + HandleLanguages.check_is_suffering + " vampirism!", run(console, "vp check Alice"));
    }

    @Test
    void eachTypeIsWrittenAtQuitAndReadBackAtJoin() throws IOException {
        ConsoleSender console = server.getConsoleSender();
        CraftPlayer vampire = join("Vera"), werewolf = join("Wolf"), vInfected = join("Ivy"), wInfected = join("Ian");
        run(console, "vp admin turn Vera");
        run(console, "ww admin turn Wolf");
        run(console, "vp admin infect Ivy");
        run(console, "ww admin infect Ian");
        server.tick(100); //the infection time counts down
        run(console, "vp blood Vera 7");
        run(console, "vp sun Vera 30");
        for (CraftPlayer player : new CraftPlayer[] {vampire, werewolf, vInfected, wInfected}) {
            server.quit(player);
            assertEquals("Player not found!", run(console, "vp check " + player.getName()));
        }
        assertTrue(json(vampire).contains("\"type\":\"vampire\""));
        assertTrue(json(vampire).contains("\"sunValue\":30.0") && json(vampire).contains("\"bloodValue\":7.0"), json(vampire));
        assertTrue(json(werewolf).contains("\"type\":\"werewolf\""));
        assertTrue(json(vInfected).contains("\"type\":\"vampireInfected\"") && json(vInfected).contains("\"infectTime\":1195"), json(vInfected));
        assertTrue(json(wInfected).contains("\"type\":\"werewolfInfected\""));
        for (CraftPlayer player : new CraftPlayer[] {vampire, werewolf, vInfected, wInfected}) {
            join(player.getName());
        }
        assertEquals("Sun: 30.0", run(console, "vp sun Vera"));
        assertEquals("Blood: 7.0", run(console, "vp blood Vera"));
        assertEquals("Wolf is suffering from lycanthropy!", run(console, "ww check Wolf"));
        assertEquals("Ivy is suffering from the vampiric disease!", run(console, "vp check Ivy"));
        assertEquals("Ian is suffering from the lycanthropic curse!", run(console, "vp check Ian"));
        server.tick(100);
        server.quit(vInfected); //the time read back counts on
        assertTrue(json(vInfected).contains("\"infectTime\":1190"), json(vInfected));
    }
}
