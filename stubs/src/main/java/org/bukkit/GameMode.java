// Stand-in for the Bukkit API (org.bukkit.GameMode): a plain replacement for tests and the stand-in server.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
