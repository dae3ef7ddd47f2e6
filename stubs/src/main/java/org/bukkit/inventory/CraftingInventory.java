// Stand-in for the Bukkit API (org.bukkit.inventory.CraftingInventory): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

public interface CraftingInventory extends Inventory {
    /** The grid's live stacks, nulls for empty cells. */
    ItemStack[] getMatrix();

    ItemStack getResult();

    void setResult(ItemStack result);

    /** The recipe that the grid matches, or null. */
    Recipe getRecipe();
}
