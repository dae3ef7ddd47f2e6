// Stand-in for the Bukkit API (org.bukkit.inventory.Recipe): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
