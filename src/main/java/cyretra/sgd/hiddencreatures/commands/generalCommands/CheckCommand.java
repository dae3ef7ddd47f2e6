/*
 * Reports whether a player is human or which creature they have, for admins and the console only.
 * With one argument the sender checks itself, which works only when the sender is a player. With
 * two or more arguments, the second names an online target and any extra arguments are ignored.
 * checkPlayer holds the lookup and is public.
 */
package cyretra.sgd.hiddencreatures.commands.generalCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.general.PlayerCreature;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;

public class CheckCommand {

    public static boolean onCommand (CommandSender sender, Command command, String label, String[] args) {

        if (!(sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender)) {
            sender.sendMessage(ChatColor.YELLOW + command_not_admin);
        } else if (args.length == 1) {
            if (sender instanceof Player) {
                checkPlayer(sender, (Player) sender);
            } else {
                sender.sendMessage(ChatColor.YELLOW + command_not_player);
            }
        } else if (args.length >= 2) {
            if (Bukkit.getPlayerExact(args[1]) != null) {
                checkPlayer(sender, Bukkit.getPlayerExact(args[1]));
            } else {
                sender.sendMessage(ChatColor.YELLOW + target_not_found);
            }
        } else {
            // Reached only with zero arguments, which gets the not-admin text rather than a usage
            // line.
            sender.sendMessage(ChatColor.YELLOW + command_not_admin);
        }

        return true;
    }

    public static void checkPlayer(CommandSender sender, Player player) {
        if (!instance.isplayerCreature(player.getUniqueId().toString())) {
            sender.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + check_is_human);
        } else {
            // isplayerCreature returned true, so creatureList is expected to hold an entry for
            // this id.
            PlayerCreature playerCreature = creatureList.get(player.getUniqueId().toString());
            sender.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + check_is_suffering + " " + playerCreature.getName() + "!");
        }
    }

}
