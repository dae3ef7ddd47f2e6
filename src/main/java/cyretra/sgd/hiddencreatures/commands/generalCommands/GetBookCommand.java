/*
 * Gives the sender the vampire or werewolf recipe book, chosen by the command label; other labels
 * do nothing. Players receive the book in their inventory, and the console is told it must be a
 * player.
 */
package cyretra.sgd.hiddencreatures.commands.generalCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.general.Recipes;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;

public class GetBookCommand {

    public static boolean onCommand (CommandSender sender, Command command, String label, String[] args) {

        switch (label.toLowerCase()) {
            case "vp":
                vampireBook(sender);
                break;
            case "ww":
                werewolfBook(sender);
                break;
        }

        return true;
    }

    private static void vampireBook(CommandSender sender) {
        // && binds tighter than ||, so this reads as (vampire permission and playerBookCommand) or
        // admin or console; with playerBookCommand false, only admins and the console pass.
        if (sender.hasPermission("hiddencreatures.vampire") && instance.playerBookCommand || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.getInventory().addItem(Recipes.getVampireBook());
            } else if (sender instanceof ConsoleCommandSender) {
                sender.sendMessage(ChatColor.YELLOW + command_not_player);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + command_no_permission + " " + book_crafting_message_vampire);
        }
    }

    private static void werewolfBook(CommandSender sender) {
        // Same rule as the vampire book, using the werewolf permission.
        if (sender.hasPermission("hiddencreatures.werewolf") && instance.playerBookCommand || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.getInventory().addItem(Recipes.getWerewolfBook());
            } else if (sender instanceof ConsoleCommandSender) {
                sender.sendMessage(ChatColor.YELLOW + command_not_player);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + command_no_permission + " " + book_crafting_message_werewolf);
        }
    }

}
