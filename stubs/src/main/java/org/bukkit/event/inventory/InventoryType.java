// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryType): a plain replacement for tests and the stand-in server.
package org.bukkit.event.inventory;

public enum InventoryType {
    /** A player's own 2x2 crafting grid (the top of the view on their inventory). */
    CRAFTING,
    PLAYER,
    /** A crafting table's 3x3 grid. */
    WORKBENCH;

    public enum SlotType {
        ARMOR, CONTAINER
    }
}
