// Stand-in for the Bukkit API (org.bukkit.inventory.MerchantRecipe): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe implements Recipe {
    private final ItemStack result;
    private final int maxUses;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public MerchantRecipe(ItemStack result, int maxUses) {
        this.result = result.clone();
        this.maxUses = maxUses;
    }

    public void addIngredient(ItemStack item) {
        ingredients.add(item.clone());
    }

    public List<ItemStack> getIngredients() {
        List<ItemStack> copy = new ArrayList<>();
        ingredients.forEach(i -> copy.add(i.clone()));
        return copy;
    }

    public int getMaxUses() {
        return maxUses;
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
