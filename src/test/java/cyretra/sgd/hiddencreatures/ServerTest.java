package cyretra.sgd.hiddencreatures;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.entity.CraftPlayer;

/**
 * Enables the plug-in in the stand-in server the way its start does (plugin.yml, onEnable), in a fresh folder.
 */
abstract class ServerTest {
    @TempDir
    File folder;
    StandInServer server;
    HiddenCreatures plugin;
    //what the plug-in's logger got from an event handler (SEVERE) or a timer (WARNING) that threw
    final List<LogRecord> errors = new ArrayList<>();

    @BeforeEach
    void startServer() {
        server = StandInServer.start(folder);
        plugin = (HiddenCreatures) server.loadPluginFromClasspath();
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
                    errors.add(record);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        server.enablePlugins();
    }

    @AfterEach
    void stopServer() {
        if (!server.isStopped()) {
            server.disablePlugins();
        }
        if (!errors.isEmpty()) {
            fail(errors.get(0).getMessage(), errors.get(0).getThrown());
        }
    }

    CraftPlayer join(String name) {
        return server.join(name);
    }

    CraftPlayer admin(String name) {
        CraftPlayer player = server.join(name);
        player.setOp(true);
        return player;
    }

    //the sender types the command; returns the last message it received
    String run(CommandSender sender, String line) {
        server.dispatch(sender, line);
        List<String> messages = sender instanceof CraftPlayer ? ((CraftPlayer) sender).getMessages() : server.getConsoleSender().getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    //the last message the player received
    static String last(CraftPlayer player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    //the player's data file
    File file(Player player) {
        return new File(plugin.getDataFolder(), "players/" + id(player) + ".json");
    }

    static String id(Player player) {
        return player.getUniqueId().toString();
    }
}
