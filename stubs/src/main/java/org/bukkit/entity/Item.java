// Stand-in for the Bukkit API (org.bukkit.entity.Item): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
