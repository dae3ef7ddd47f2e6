// Stand-in for the Bukkit API (org.bukkit.inventory.PlayerInventory): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet; null where nothing is worn. */
    ItemStack[] getArmorContents();

    void setArmorContents(ItemStack[] items);

    ItemStack getHelmet();

    void setHelmet(ItemStack item);

    void setChestplate(ItemStack item);

    /** The held stack, or an AIR stack when the hand is empty. */
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);

    int getHeldItemSlot();
}
