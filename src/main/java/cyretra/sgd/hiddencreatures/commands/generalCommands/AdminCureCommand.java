/*
 * Handles the admin cure subcommand for the vampire and werewolf command labels. onCommand lets
 * only senders with the admin permission, or the console, through. It expects exactly three
 * arguments, with the target name in the third, and picks the creature check by label. The chosen
 * helper only decides whether the target has that creature or its infection, and tells the sender
 * the result. The actual cure through curePlayer runs back in onCommand, and only when the helper
 * returned true.
 */
package cyretra.sgd.hiddencreatures.commands.generalCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;

public class AdminCureCommand {

    public static boolean onCommand (CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
            // For example, /vp admin cure Steve gives args {admin, cure, Steve}, as the usage text
            // shows, so args[2] is the target; any other count gets the usage line.
            if (args.length == 3) {
                boolean isInfected = false;
                if (Bukkit.getPlayerExact(args[2]) != null) {
                    Player player = Bukkit.getPlayerExact(args[2]);
                    // A label other than vp or ww matches no case, so isInfected stays false and
                    // the method ends without curing or replying.
                    switch (label.toLowerCase()) {
                        case "vp":
                            isInfected = cureVampire(sender, command, label, args, player);
                            break;
                        case "ww":
                            isInfected = cureWerewolf(sender, command, label, args, player);
                            break;
                    }
                    if (isInfected) {
                        instance.curePlayer(player);
                    }
                } else {
                    sender.sendMessage(ChatColor.YELLOW + target_not_found);
                }
            } else {
                sender.sendMessage(ChatColor.YELLOW + command_invalid_arguments + " /" + label + " admin cure <player>");
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + command_not_admin);
        }

        // Always returns true, so the server never prints the command's own usage; problems are
        // reported through the messages above.
        return true;
    }

    private static boolean cureVampire(CommandSender sender, Command command, String label, String[] args, Player player) {
        // The && short-circuits, so the infected-map lookup happens only after isInfected returned
        // true for this id; an infected player counts only when its entry's type is
        // vampireInfected.
        if (instance.isVampire(player.getUniqueId().toString()) || (instance.isInfected(player.getUniqueId().toString()) && onlineInfectedList.get(player.getUniqueId().toString()).getType().equals("vampireInfected"))) {
           sender.sendMessage(ChatColor.YELLOW + cure_admin_1 + " " + ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + cure_admin_2_vampire);
           return true;
        } else {
            sender.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + cure_not_vampire);
            return false;
        }
    }

    private static boolean cureWerewolf(CommandSender sender, Command command, String label, String[] args, Player player) {
        // Mirrors the vampire check, with werewolfInfected as the required infection type.
        if (instance.isWerewolf(player.getUniqueId().toString()) || (instance.isInfected(player.getUniqueId().toString()) && onlineInfectedList.get(player.getUniqueId().toString()).getType().equals("werewolfInfected"))) {
            sender.sendMessage(ChatColor.YELLOW + cure_admin_1 + " " + ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + cure_admin_2_werewolf);
            return true;
        } else {
            sender.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + cure_not_werewolf);
            return false;
        }
    }

}
