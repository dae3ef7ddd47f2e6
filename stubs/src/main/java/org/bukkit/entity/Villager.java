// Stand-in for the Bukkit API (org.bukkit.entity.Villager): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.inventory.MerchantRecipe;

public interface Villager extends LivingEntity {
    void setBreed(boolean breed);

    List<MerchantRecipe> getRecipes();

    void setRecipes(List<MerchantRecipe> recipes);
}
