/*
 * Admin command that spawns a non-breeding villager named "Test Trader" at the player's position,
 * gives it three fixed trades and disguises it as an evoker. It spawns only when the sender has no
 * entry in HiddenCreatures.thrallList or that entry's entity is dead. It then stores the villager
 * under the sender's UUID string, so repeating the command while the villager lives does nothing.
 */
package cyretra.sgd.hiddencreatures.commands.hiddencreaturesCommands;

import java.util.ArrayList;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.Recipes;

public class TraderCommand {

    public static void onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {

            // Only player senders can spawn; the console passes the permission test and then stops
            // here.
            if(sender instanceof Player)
                if(!HiddenCreatures.thrallList.containsKey(((Player) sender).getUniqueId().toString()) || HiddenCreatures.thrallList.get(((Player) sender).getUniqueId().toString()).isDead()){
                    Villager trader = (Villager)((Player) sender).getWorld().spawnEntity(((Player) sender).getLocation(), EntityType.VILLAGER);
                    trader.setCustomName("Test Trader");
                    trader.setBreed(false);

                    MobDisguise disguise = new MobDisguise(DisguiseType.EVOKER);

                    ArrayList<MerchantRecipe> list = new ArrayList<>();

                    // Each MerchantRecipe takes its result first, then a max-use count;
                    // Integer.MAX_VALUE lets the trade be used practically without limit. Here one
                    // iron ingot buys five emeralds.
                    MerchantRecipe recipe = new MerchantRecipe(new ItemStack(Material.EMERALD, 5), Integer.MAX_VALUE);
                    recipe.addIngredient(new ItemStack(Material.IRON_INGOT, 1));
                    list.add(recipe);

                    recipe = new MerchantRecipe(new ItemStack(Material.GOLD_INGOT, 10), Integer.MAX_VALUE);
                    recipe.addIngredient(new ItemStack(Material.DIAMOND, 1));
                    list.add(recipe);

                    // The third trade sells the book built by Recipes.getVampireBook for one iron
                    // ingot.
                    recipe = new MerchantRecipe(Recipes.getVampireBook(), Integer.MAX_VALUE);
                    recipe.addIngredient(new ItemStack(Material.IRON_INGOT, 1));
                    list.add(recipe);

                    // setRecipes replaces any trades the villager spawned with.
                    trader.setRecipes(list);
                    disguise.setEntity(trader); // Attach the entity to the disguise
                    disguise.startDisguise();

                    HiddenCreatures.thrallList.put(((Player) sender).getUniqueId().toString(), trader);
                }
        }
    }
}
