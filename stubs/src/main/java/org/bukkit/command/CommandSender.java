// Stand-in for the Bukkit API (org.bukkit.command.CommandSender): a plain replacement for tests and the stand-in server.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String permission);
}
