// Stand-in for the Bukkit API (org.bukkit.inventory.MerchantRecipe): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory;

public class MerchantRecipe implements Recipe {
    private final ItemStack result;

    public MerchantRecipe(ItemStack result, int maxUses) {
        this.result = result.clone();
    }

    // Nobody trades in the stand-in, so neither the ingredients nor the uses are kept.
    public void addIngredient(ItemStack item) {
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
