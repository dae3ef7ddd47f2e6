// Stand-in for the Bukkit API (org.bukkit.GameRule): a plain replacement for tests and the stand-in server.
package org.bukkit;

public final class GameRule<T> {
    public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>();

    private GameRule() {
    }
}
