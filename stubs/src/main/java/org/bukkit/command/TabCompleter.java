// Stand-in for the Bukkit API (org.bukkit.command.TabCompleter): a plain replacement for tests and the stand-in server.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
