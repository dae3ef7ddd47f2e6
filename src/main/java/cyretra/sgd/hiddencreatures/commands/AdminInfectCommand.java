/*
 * Lets an admin or the console infect a named online player with the vampiric disease directly,
 * skipping the offer-and-accept flow that players use.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class AdminInfectCommand {

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // The console passes this check whether or not it holds the admin node.
        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender)
        {
            // args[0] and args[1] are "admin infect", so exactly one player name must follow.
            if (args.length == 3)
            {
                if (Bukkit.getPlayerExact(args[2]) != null)
                {
                    Player player = Bukkit.getPlayerExact(args[2]);

                    // Vampires and already infected players are both refused, so
                    // vampireInfectPlayer only runs on players who have neither state.
                    if (HiddenCreatures.instance.isVampire(player.getUniqueId().toString()) || HiddenCreatures.instance.isInfected(player.getUniqueId().toString()))
                    {
                        sender.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " is already infected with the vampiric disease!");
                    }
                    else
                    {
                        // Unlike AcceptOfferCommand, no proximity or permission check is made on
                        // the target.
                        HiddenCreatures.instance.vampireInfectPlayer(player);
                        sender.sendMessage(ChatColor.YELLOW + "You have infected " + ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " with the vampiric disease!");
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + "Player not found!");
                }
            }
            else
            {
                sender.sendMessage(ChatColor.YELLOW + "Invalid arguments! Use /vp admin infect <player>");
            }
        }
        else
        {
            sender.sendMessage(ChatColor.YELLOW + "You need to be an admin in order to use this command!");
        }

        return true;
    }
}
