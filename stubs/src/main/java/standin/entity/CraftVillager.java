// Stand-in for a Minecraft server's villager (implements org.bukkit.entity.Villager), named as the real server names it.
package standin.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.MerchantRecipe;

import standin.StandInWorld;

public class CraftVillager extends CraftLivingEntity implements Villager {
    private List<MerchantRecipe> recipes = new ArrayList<>();

    public CraftVillager(StandInWorld world, Location location) {
        super(world, location, UUID.randomUUID(), 20, EntityCategory.NONE);
    }

    // Nothing breeds in the stand-in.
    @Override
    public void setBreed(boolean breed) {
    }

    @Override
    public List<MerchantRecipe> getRecipes() {
        return new ArrayList<>(recipes);
    }

    @Override
    public void setRecipes(List<MerchantRecipe> recipes) {
        this.recipes = new ArrayList<>(recipes);
    }
}
