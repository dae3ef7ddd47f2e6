// Stand-in for the Bukkit API (org.bukkit.inventory.EquipmentSlot): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND,
    OFF_HAND
}
