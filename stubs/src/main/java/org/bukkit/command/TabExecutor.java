// Stand-in for the Bukkit API (org.bukkit.command.TabExecutor): a plain replacement for tests and the stand-in server.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
