// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryClickEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity who;
    private final Inventory inventory;
    private final InventoryType.SlotType slotType;
    private final int slot;

    /** who clicks slot of inventory (for a player's inventory, 36-39 are the armour slots). */
    public InventoryClickEvent(HumanEntity who, Inventory inventory, InventoryType.SlotType slotType, int slot) {
        this.who = who;
        this.inventory = inventory;
        this.slotType = slotType;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    /** The stack in the clicked slot, or null. */
    public ItemStack getCurrentItem() {
        return inventory.getItem(slot);
    }
}
