// Stand-in for the Bukkit API (org.bukkit.command.PluginCommand): a plain replacement for tests and the stand-in server.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(Plugin owner) {
        this.owner = owner;
    }

    /**
     * Unlike Bukkit, no permission test runs first, a disabled plugin raises IllegalStateException
     * rather than CommandException, and executor exceptions reach the caller unwrapped.
     */
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (owner instanceof JavaPlugin plugin && !plugin.isEnabled()) {
            throw new IllegalStateException("Cannot execute command '" + commandLabel + "': " + plugin.getDescription().getName() + " is disabled");
        }
        boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
        if (!success && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        TabCompleter tab = executor instanceof TabCompleter t ? t : null;
        List<String> result = tab == null ? null : tab.onTabComplete(sender, this, alias, args);
        return result != null ? result : super.tabComplete(sender, alias, args);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
