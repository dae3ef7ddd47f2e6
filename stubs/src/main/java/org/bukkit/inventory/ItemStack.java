// Stand-in for the Bukkit API (org.bukkit.inventory.ItemStack): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.inventory.StandInItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private StandInItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /** A copy of this item's meta (a fresh one of its kind when it has none); null for air. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta.copy() : StandInItemMeta.forType(type);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((StandInItemMeta) itemMeta).copy();
        return true;
    }

    /** Same type and equal meta; the amount may differ. */
    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && Objects.equals(other.getItemMeta(), getItemMeta());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack i && i.amount == amount && isSimilar(i);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, getItemMeta());
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta == null ? null : meta.copy();
        return copy;
    }

    @Override
    public String toString() {
        String name = meta == null ? null : meta.getDisplayName();
        return amount + " x " + type + (name == null ? "" : " (" + name + ")");
    }
}
