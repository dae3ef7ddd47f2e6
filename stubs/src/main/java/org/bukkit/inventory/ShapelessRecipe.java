// Stand-in for the Bukkit API (org.bukkit.inventory.ShapelessRecipe): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final List<RecipeChoice> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result.clone();
    }

    /**
     * Nothing caps the count here, while Bukkit's addIngredient throws IllegalArgumentException
     * once a shapeless recipe would pass nine ingredients.
     */
    public ShapelessRecipe addIngredient(Material ingredient) {
        ingredients.add(new RecipeChoice.MaterialChoice(ingredient));
        return this;
    }

    public List<RecipeChoice> getChoiceList() {
        return new ArrayList<>(ingredients);
    }

    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
