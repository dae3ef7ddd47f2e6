package cyretra.sgd.hiddencreatures;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import cyretra.sgd.hiddencreatures.vampire.Vampire;
import standin.StandInServer;
import standin.entity.CraftPlayer;

/**
 * Enables the plug-in in the stand-in server the way its start does (plugin.yml, onEnable), in a fresh folder.
 */
abstract class ServerTest {
    /**
     * A fresh folder for each test, so config and player files never carry over between tests.
     */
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
        // The handler is attached before enabling so errors thrown during onEnable are caught too.
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Only WARNING and above are kept. Lower levels are ordinary logging.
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
        // A test may already have stopped the server, and disabling twice is avoided.
        if (!server.isStopped()) {
            server.disablePlugins();
        }
        // An error logged by a handler or timer fails the test even if every assertion passed. The
        // first one is reported with its exception.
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

    //a player who joins and is turned by the console; kind is vp or ww
    CraftPlayer turned(String name, String kind) {
        CraftPlayer player = join(name);
        run(server.getConsoleSender(), kind + " admin turn " + name);
        return player;
    }

    static Vampire v(CraftPlayer player) {
        return HiddenCreatures.vampireList.get(id(player));
    }

    //the sender types the command; returns the last message it received
    String run(CommandSender sender, String line) {
        server.dispatch(sender, line);
        // For any sender other than a player, the reply is read from the server's console sender.
        List<String> messages = sender instanceof CraftPlayer ? ((CraftPlayer) sender).getMessages() : server.getConsoleSender().getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        // The same event is returned so callers can read its cancelled state or changed damage
        // after the handlers ran.
        return event;
    }

    //the items lying in the world
    List<ItemStack> drops() {
        return server.getWorld().getEntities().stream().filter(e -> e instanceof Item).map(e -> ((Item) e).getItemStack()).toList();
    }

    //the player dies, slain by killer (or null); returns the death message
    String die(CraftPlayer player, CraftPlayer killer) {
        player.setKiller(killer);
        // The drop list starts empty. What the plug-in drops is read from the world with drops().
        return call(new PlayerDeathEvent(player, new ArrayList<>(), player.getName() + " died")).getDeathMessage();
    }

    //the last message the player received
    static String last(CraftPlayer player) {
        // Throws IndexOutOfBoundsException if the player has received no message.
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    //the player's data file
    File file(Player player) {
        // Each player's data lives in players/<uuid>.json under the plug-in's data folder.
        return new File(plugin.getDataFolder(), "players/" + id(player) + ".json");
    }

    static String id(Player player) {
        return player.getUniqueId().toString();
    }
}
