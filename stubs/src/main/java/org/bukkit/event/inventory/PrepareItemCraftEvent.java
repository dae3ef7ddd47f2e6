// Stand-in for the Bukkit API (org.bukkit.event.inventory.PrepareItemCraftEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

/** The grid of a crafting inventory changed; listeners may change the result it offers. */
public class PrepareItemCraftEvent extends Event {
    private final CraftingInventory inventory;
    private final HumanEntity who;
    private final boolean repair;

    public PrepareItemCraftEvent(CraftingInventory what, HumanEntity who, boolean isRepair) {
        this.inventory = what;
        this.who = who;
        this.repair = isRepair;
    }

    public CraftingInventory getInventory() {
        return inventory;
    }

    /** The recipe that the grid matches, or null. */
    public Recipe getRecipe() {
        return inventory.getRecipe();
    }

    public boolean isRepair() {
        return repair;
    }

    /** The players looking at the grid. */
    public List<HumanEntity> getViewers() {
        return List.of(who);
    }
}
