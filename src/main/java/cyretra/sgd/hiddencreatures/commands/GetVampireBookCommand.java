/*
 * Gives the sender the vampire book item built by Recipes.getVampireBook.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.Recipes;

public class GetVampireBookCommand {

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // A plain vampire-permission player qualifies only while the playerBookCommand setting is
        // on, while admins always do. The console passes but is refused below because it has no
        // inventory.
        if ((sender.hasPermission("hiddencreatures.vampire") && HiddenCreatures.instance.playerBookCommand) || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender)
        {
            if (sender instanceof Player)
            {
                ((Player) sender).getInventory().addItem(new ItemStack[]{Recipes.getVampireBook()});
            }
            else if (sender instanceof ConsoleCommandSender)
            {
                sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
            }
        }
        else
        {
            // Players who fail the gate are pointed to the crafting recipe instead.
            sender.sendMessage(ChatColor.YELLOW + "You don't have permission to use this command! Craft the book by combining a dead bush with a book.");
        }

        return true;
    }

}
