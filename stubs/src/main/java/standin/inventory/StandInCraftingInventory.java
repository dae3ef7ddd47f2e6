// Stand-in for the Bukkit server's crafting grid (org.bukkit.inventory.CraftingInventory): slot 0 the result, then the matrix.
package standin.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class StandInCraftingInventory extends StandInInventory implements CraftingInventory {
    private final Recipe recipe;

    /** type CRAFTING for a player's 2x2 grid (4 cells), WORKBENCH for a crafting table's 3x3 (9 cells). */
    public StandInCraftingInventory(InventoryType type, ItemStack[] matrix, Recipe recipe) {
        super(type, 1 + matrix.length);
        for (int i = 0; i < matrix.length; i++) {
            setItem(1 + i, matrix[i]);
        }
        // The recipe is taken as given, not matched against the grid.
        this.recipe = recipe;
        setResult(recipe == null ? null : recipe.getResult());
    }

    @Override
    public ItemStack[] getMatrix() {
        ItemStack[] matrix = new ItemStack[getSize() - 1];
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = getItem(1 + i);
        }
        return matrix;
    }

    @Override
    public ItemStack getResult() {
        return getItem(0);
    }

    @Override
    public void setResult(ItemStack result) {
        setItem(0, result);
    }

    @Override
    public Recipe getRecipe() {
        return recipe;
    }
}
