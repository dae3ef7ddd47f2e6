// Stand-in for the Bukkit API (org.bukkit.inventory.ItemFlag): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
