// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryDragEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends Event {
    private final HumanEntity who;
    private final Inventory inventory;
    private final Set<Integer> rawSlots;

    /**
     * inventory: the top of the view (for a player's own inventory, the 2x2 crafting grid of type CRAFTING, whose
     * view numbers the armour slots 5-8); rawSlots: the view's slots that the drag covers.
     */
    public InventoryDragEvent(HumanEntity who, Inventory inventory, Set<Integer> rawSlots) {
        this.who = who;
        this.inventory = inventory;
        this.rawSlots = Set.copyOf(rawSlots);
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Set<Integer> getRawSlots() {
        return rawSlots;
    }
}
