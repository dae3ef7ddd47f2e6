// Stand-in for the Bukkit API (org.bukkit.entity.ThrownPotion): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ThrownPotion extends Entity {
    ItemStack getItem();

    void setItem(ItemStack item);
}
