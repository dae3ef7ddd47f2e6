// Stand-in for the Bukkit API (org.bukkit.event.inventory.PrepareItemCraftEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

/** The grid of a crafting inventory changed; listeners may change the result it offers. */
public class PrepareItemCraftEvent extends Event {
    private final CraftingInventory inventory;

    public PrepareItemCraftEvent(CraftingInventory what) {
        this.inventory = what;
    }

    public CraftingInventory getInventory() {
        return inventory;
    }

    /** The recipe that the grid matches, or null. */
    public Recipe getRecipe() {
        return inventory.getRecipe();
    }
}
