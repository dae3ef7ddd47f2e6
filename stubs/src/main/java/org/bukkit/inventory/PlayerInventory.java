// Stand-in for the Bukkit API (org.bukkit.inventory.PlayerInventory): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public interface PlayerInventory extends Inventory {
    Player getHolder();

    /** Boots, leggings, chestplate, helmet; null where nothing is worn. */
    ItemStack[] getArmorContents();

    void setArmorContents(ItemStack[] items);

    ItemStack getHelmet();

    void setHelmet(ItemStack item);

    ItemStack getChestplate();

    void setChestplate(ItemStack item);

    ItemStack getLeggings();

    void setLeggings(ItemStack item);

    ItemStack getBoots();

    void setBoots(ItemStack item);

    /** The held stack, or an AIR stack when the hand is empty. */
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);

    ItemStack getItemInOffHand();

    void setItemInOffHand(ItemStack item);

    int getHeldItemSlot();

    void setHeldItemSlot(int slot);
}
