// Stand-in for the Bukkit API (org.bukkit.command.CommandExecutor): a plain replacement for tests and the stand-in server.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
