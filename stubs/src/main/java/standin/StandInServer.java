// Stand-in for a Spigot 1.17.1 server (org.bukkit.Server): loads, enables and ticks plug-ins, keeps players and reads console lines.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import standin.entity.CraftPlayer;

public class StandInServer implements Server {
    private final File pluginsFolder;
    private final Logger logger = newLogger("");
    private final StandInScheduler scheduler = new StandInScheduler();
    private final StandInPluginManager pluginManager = new StandInPluginManager();
    private final ConsoleSender console = new ConsoleSender();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, String> permissionDefaults = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> knownPlayers = new LinkedHashMap<>();
    private final List<CraftPlayer> onlinePlayers = new ArrayList<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private StandInWorld world;
    private long currentTick;
    private boolean stopped;

    private StandInServer(File folder) {
        pluginsFolder = new File(folder, "plugins");
    }

    public static StandInServer start(File folder) {
        StandInServer server = new StandInServer(folder);
        Bukkit.setServer(server);
        server.world = new StandInWorld(server, "world");
        File bStats = new File(server.pluginsFolder, "bStats/config.yml");
        if (!bStats.exists()) {
            try {
                bStats.getParentFile().mkdirs();
                Files.writeString(bStats.toPath(), "enabled: false\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    public static void print(String line) {
        System.out.println(line);
    }

    // A logger whose records go to the console through print, each line after the prefix.
    public static Logger newLogger(String prefix) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel() == Level.INFO ? "" : record.getLevel() + ": ";
                print(prefix + level + new SimpleFormatter().formatMessage(record));
                if (record.getThrown() != null) {
                    StringWriter trace = new StringWriter();
                    record.getThrown().printStackTrace(new PrintWriter(trace));
                    print(trace.toString().stripTrailing());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    // Plug-ins

    public JavaPlugin loadPlugin(File jar) {
        try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
            return load(new Yaml().load(in), new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
        } catch (IOException | NullPointerException e) {
            throw new IllegalArgumentException("Cannot read plugin.yml of " + jar, e);
        }
    }

    public JavaPlugin loadPluginFromClasspath() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml on the class path");
            }
            return load(new Yaml().load(in), loader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private JavaPlugin load(Map<String, Object> yml, ClassLoader loader) {
        // A missing name, version or main turns into the text null here, where Bukkit rejects such
        // a plugin.yml as an invalid description.
        String name = String.valueOf(yml.get("name"));
        PluginDescriptionFile description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")), String.valueOf(yml.get("main")));
        print("[" + name + "] Loading " + description.getFullName());
        JavaPlugin plugin;
        try {
            plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make main class " + description.getMain() + " of " + name, e);
        }
        plugin.init(this, description, new File(pluginsFolder, name), loader);
        Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
        cmds.forEach((label, entry) -> {
            Map<String, Object> values = entry == null ? Map.of() : entry;
            PluginCommand command = new PluginCommand(plugin);
            command.setUsage((String) values.get("usage"));
            Object aliases = values.getOrDefault("aliases", List.of());
            command.setAliases(aliases instanceof List<?> list ? (List<String>) list : List.of(aliases.toString()));
            // Only the bare label and its aliases are keyed, the first plug-in to claim one
            // keeping it; a Bukkit command map also registers every command as pluginname:label.
            commands.putIfAbsent(label.toLowerCase(), command);
            command.getAliases().forEach(alias -> commands.putIfAbsent(alias.toLowerCase(), command));
        });
        Map<String, Map<String, Object>> perms = (Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Map.of());
        perms.forEach((permission, entry) -> permissionDefaults.put(permission,
                String.valueOf(entry == null ? "op" : entry.getOrDefault("default", "op")).toLowerCase()));
        plugins.add(plugin);
        return plugin;
    }

    public void enablePlugins() {
        for (JavaPlugin plugin : plugins) {
            if (!plugin.isEnabled()) {
                print("[" + plugin.getDescription().getName() + "] Enabling " + plugin.getDescription().getFullName());
                try {
                    plugin.setEnabled(true);
                } catch (Throwable e) {
                    logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), e);
                }
            }
        }
    }

    public void disablePlugins() {
        // Disabling here cancels tasks and drops listeners only, while Bukkit's disablePlugin also
        // unregisters the plug-in's services and plugin channels.
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPlugin plugin = plugins.get(i);
            if (plugin.isEnabled()) {
                print("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getFullName());
                try {
                    plugin.setEnabled(false);
                } catch (Throwable e) {
                    logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), e);
                }
                scheduler.cancelTasks(plugin);
                pluginManager.unregister(plugin);
            }
        }
    }

    public String permissionDefault(String permission) {
        return permissionDefaults.get(permission);
    }

    // Players

    public CraftPlayer join(String name) {
        CraftPlayer player = knownPlayers.get(name.toLowerCase());
        if (player != null && onlinePlayers.contains(player)) {
            return player;
        }
        if (player == null) {
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            player = new CraftPlayer(this, world, name, id);
            knownPlayers.put(name.toLowerCase(), player);
        }
        onlinePlayers.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            print(ChatColor.stripColor(event.getJoinMessage()));
        }
        return player;
    }

    public void quit(Player player) {
        if (!onlinePlayers.contains(player)) {
            return;
        }
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        onlinePlayers.remove(player);
        if (event.getQuitMessage() != null) {
            print(ChatColor.stripColor(event.getQuitMessage()));
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A copy taken now, where CraftBukkit hands out a live unmodifiable view of its player
        // list.
        return List.copyOf(onlinePlayers);
    }

    @Override
    public Player getPlayer(UUID id) {
        return onlinePlayers.stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public Player getPlayerExact(String name) {
        return onlinePlayers.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        // Gives null for a UUID no player has joined with, where a Bukkit server never returns
        // null and makes an offline player for it.
        return knownPlayers.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    // Commands

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            logger.log(Level.SEVERE, "An internal error occurred while attempting to perform the command '" + line + "'", e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    // The line's last word is the one being completed ("vp " completes the first argument).
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            return new ArrayList<>(new TreeSet<>(commands.keySet().stream().filter(c -> c.startsWith(words[0].toLowerCase())).toList()));
        }
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    // Time and the console

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            world.tick();
            scheduler.tick(currentTick);
        }
    }

    public void consoleLine(String line) {
        line = line.strip();
        String[] words = line.split("\\s+");
        if (line.isEmpty()) {
            return;
        } else if (words.length == 2 && words[0].equals("join")) {
            join(words[1]);
        } else if (words.length == 2 && words[0].equals("quit")) {
            Player player = getPlayerExact(words[1]);
            if (player == null) {
                print(words[1] + " is not online");
            } else {
                quit(player);
            }
        } else if (words.length == 2 && words[0].equals("op")) {
            CraftPlayer player = knownPlayers.get(words[1].toLowerCase());
            if (player == null) {
                print("Unknown player " + words[1]);
            } else {
                player.setOp(true);
                print("Made " + player.getName() + " a server operator");
            }
        } else if (words.length == 2 && words[0].equals("tick") && words[1].matches("\\d+")) {
            tick(Integer.parseInt(words[1]));
        } else if (words.length == 3 && words[0].equals("time") && words[1].equals("set") && words[2].matches("\\d+")) {
            world.setTime(Long.parseLong(words[2]));
            print("Set the time to " + words[2]);
        } else if (line.equals("stop")) {
            print("Stopping the server");
            disablePlugins();
            stopped = true;
        } else if (words[0].endsWith(":") && words.length > 1) {
            String name = words[0].substring(0, words[0].length() - 1);
            Player player = getPlayerExact(name);
            String command = line.substring(words[0].length()).strip();
            command = command.startsWith("/") ? command.substring(1) : command;
            if (player == null) {
                print(name + " is not online");
            } else {
                print(player.getName() + " issued server command: /" + command);
                dispatch(player, command);
            }
        } else {
            dispatch(console, line.startsWith("/") ? line.substring(1) : line);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    // The rest of Server

    public StandInWorld getWorld() {
        return world;
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        // A repeated recipe key is accepted and true always comes back, where CraftBukkit throws
        // IllegalStateException for a duplicate key.
        recipes.add(recipe);
        return true;
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    @Override
    public ConsoleSender getConsoleSender() {
        return console;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    /**
     * Fixed strings, where a real server reports its own build; plug-ins that check the version
     * see these.
     */
    @Override
    public String getVersion() {
        return "standin-1.17.1 (MC: 1.17.1)";
    }

    @Override
    public String getBukkitVersion() {
        return "1.17.1-R0.1-SNAPSHOT";
    }

    /**
     * Always false, so players carry the offline UUIDs that join builds, where a real server takes
     * online-mode from server.properties.
     */
    @Override
    public boolean getOnlineMode() {
        return false;
    }
}
