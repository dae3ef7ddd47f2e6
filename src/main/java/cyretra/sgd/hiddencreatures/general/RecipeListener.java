package cyretra.sgd.hiddencreatures.general;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;

public class RecipeListener implements Listener {

	/**
	 * These recipes take a plain ingredient in place of the special one:
	 * they only give their item when the grid holds the special ingredient.
	 *
	 * @param e
	 */
	@EventHandler
	public void onPrepareItemCraft(PrepareItemCraftEvent e) {
		if (e.getRecipe() instanceof ShapelessRecipe) {
			switch (((ShapelessRecipe) e.getRecipe()).getKey().getKey()) {
				case "holy_steel_ingot":
					setResult(e, Recipes.getHolyWater(), Recipes.getHolySteelIngot(), true);
					break;
				case "bowl_of_blood":
					setResult(e, Recipes.getBloodCrystal(), Recipes.getBloodBowl(), true);
					break;
				case "werewolf_helmet":
					setResult(e, Recipes.getWerewolfHide(), Recipes.getWerewolfHelmet(), false);
					break;
				case "werewolf_armor":
					setResult(e, Recipes.getWerewolfHide(), Recipes.getWerewolfArmor(), false);
					break;
			}
		}
	}

	//the special item if the grid holds the special ingredient, nothing otherwise; a hide counts whatever its quality line (exact false)
	private void setResult(PrepareItemCraftEvent e, ItemStack ingredient, ItemStack result, boolean exact) {
		for (ItemStack item : e.getInventory().getMatrix()) {
			if (item != null && (item.isSimilar(ingredient) || !exact && item.getType() == ingredient.getType()
					&& ingredient.getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName()))) {
				e.getInventory().setResult(result);
				return;
			}
		}
		e.getInventory().setResult(null);
	}
}
