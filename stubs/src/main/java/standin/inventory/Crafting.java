// Stand-in for the Bukkit server's crafting table: finds the recipe that a 3x3 grid matches and fires PrepareItemCraftEvent.
package standin.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

import standin.StandInServer;

/**
 * Picks the first registered recipe whose shaped or shapeless pattern fits the grid, then lets
 * PrepareItemCraftEvent listeners change the result that the crafting inventory reports.
 */
public final class Crafting {
    private Crafting() {
    }

    /** who lays grid (9 cells, row by row, nulls for empty) on a crafting table; returns the result it offers, or null. */
    public static ItemStack craft(Player who, ItemStack... grid) {
        ItemStack[] cells = new ItemStack[9];
        for (int i = 0; i < grid.length; i++) {
            cells[i] = grid[i] == null || grid[i].getType() == Material.AIR || grid[i].getAmount() <= 0 ? null : grid[i];
        }
        Recipe found = null;
        for (Recipe recipe : ((StandInServer) Bukkit.getServer()).getRecipes()) {
            if (recipe instanceof ShapedRecipe shaped && matches(shaped, cells)
                    || recipe instanceof ShapelessRecipe shapeless && matches(shapeless, cells)) {
                found = recipe;
                break;
            }
        }
        StandInCraftingInventory inventory = new StandInCraftingInventory(InventoryType.WORKBENCH, cells, found);
        Bukkit.getPluginManager().callEvent(new PrepareItemCraftEvent(inventory));
        return inventory.getResult();
    }

    // The shape, trimmed to its filled cells, lies somewhere in the grid and every other cell is empty.
    private static boolean matches(ShapedRecipe recipe, ItemStack[] cells) {
        String[] shape = recipe.getShape();
        Map<Character, RecipeChoice> choices = recipe.getChoiceMap();
        int top = 3, left = 3, bottom = -1, right = -1;
        for (int r = 0; r < shape.length; r++) {
            for (int c = 0; c < shape[r].length(); c++) {
                if (shape[r].charAt(c) != ' ') {
                    top = Math.min(top, r);
                    bottom = Math.max(bottom, r);
                    left = Math.min(left, c);
                    right = Math.max(right, c);
                }
            }
        }
        for (int dr = -top; dr + bottom < 3; dr++) {
            for (int dc = -left; dc + right < 3; dc++) {
                // Only the shape as written is tried; unlike the game, a grid laid out as its
                // mirror image does not match.
                if (matchesAt(shape, choices, cells, dr, dc)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesAt(String[] shape, Map<Character, RecipeChoice> choices, ItemStack[] cells, int dr, int dc) {
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                int sr = r - dr, sc = c - dc;
                char key = sr >= 0 && sr < shape.length && sc >= 0 && sc < shape[sr].length() ? shape[sr].charAt(sc) : ' ';
                RecipeChoice choice = choices.get(key);
                ItemStack cell = cells[r * 3 + c];
                if (choice == null ? cell != null : !choice.test(cell)) {
                    return false;
                }
            }
        }
        return true;
    }

    // Each ingredient takes one item of the grid that it accepts, and no item is left over.
    private static boolean matches(ShapelessRecipe recipe, ItemStack[] cells) {
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack cell : cells) {
            if (cell != null) {
                items.add(cell);
            }
        }
        for (RecipeChoice choice : recipe.getChoiceList()) {
            int i = 0;
            while (i < items.size() && !choice.test(items.get(i))) {
                i++;
            }
            if (i == items.size()) {
                return false;
            }
            items.remove(i);
        }
        return items.isEmpty();
    }
}
