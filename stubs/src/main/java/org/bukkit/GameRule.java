// Stand-in for the Bukkit API (org.bukkit.GameRule): a plain replacement for tests and the stand-in server.
package org.bukkit;

public final class GameRule<T> {
    public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>("keepInventory");

    private final String name;

    private GameRule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
