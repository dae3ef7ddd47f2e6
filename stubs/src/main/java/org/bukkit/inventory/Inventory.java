// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();

    InventoryType getType();

    /** The live stack in this slot (changing its amount changes the inventory; 0 empties the slot), or null. */
    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Adds copies, filling similar stacks first; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    /** The first slot with an item of this type, or -1. */
    int first(Material material);

    /** The first slot with an equal stack (type, amount and meta), or -1. */
    int first(ItemStack item);

    boolean contains(Material material);

    /** Whether stacks similar to item hold at least amount in all. */
    boolean containsAtLeast(ItemStack item, int amount);

    void remove(Material material);

    /** Takes item's amount from the stacks similar to it, first slots first. */
    void removeItem(ItemStack item);
}
