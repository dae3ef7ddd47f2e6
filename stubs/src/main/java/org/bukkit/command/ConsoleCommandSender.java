// Stand-in for the Bukkit API (org.bukkit.command.ConsoleCommandSender): a plain replacement for tests and the stand-in server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
