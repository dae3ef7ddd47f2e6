/*
 * Handles the admin infect subcommand, for admins or the console only. With exactly three
 * arguments, the third naming an online player, it infects that player with the vampire or
 * werewolf infection chosen by the command label. A player that isplayerCreature already reports
 * is refused, and the sender is told the name of that player's current creature from creatureList.
 * Each helper calls the plugin's infect method and then confirms to the sender.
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

public class AdminInfectCommand {

    public static boolean onCommand (CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
            if (args.length == 3) {
                if (Bukkit.getPlayerExact(args[2]) != null) {
                    Player player = Bukkit.getPlayerExact(args[2]);
                    if (!instance.isplayerCreature(player.getUniqueId().toString())) {
                        // Labels other than vp or ww fall through the switch, so nothing happens
                        // and no message is sent.
                        switch (label.toLowerCase()) {
                            case "vp":
                                infectVampire(sender, command, label, args, player);
                                break;
                            case "ww":
                                infectWerewolf(sender, command, label, args, player);
                                break;
                        }
                    } else {
                        // The creature name is read from creatureList, so this branch needs an
                        // entry there for any player that isplayerCreature reports.
                        sender.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + infect_admin_already_infected + " " + creatureList.get(player.getUniqueId().toString()).getName() + "!");
                    }
                } else {
                    sender.sendMessage(ChatColor.YELLOW + target_not_found);
                }
            } else {
                sender.sendMessage(ChatColor.YELLOW + command_invalid_arguments + " /" + label + " admin infect <player>");
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + command_not_admin);
        }

        return true;
    }

    private static void infectVampire (CommandSender sender, Command command, String label, String[] args, Player player) {
        instance.vampireInfectPlayer(player);
        sender.sendMessage(ChatColor.YELLOW + infect_admin_vampire_1 + " " + ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + infect_admin_vampire_2);
    }

    private static void infectWerewolf (CommandSender sender, Command command, String label, String[] args, Player player) {
        instance.werewolfInfectPlayer(player);
        sender.sendMessage(ChatColor.YELLOW + infect_admin_werewolf_1 + " " + ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " " + infect_admin_werewolf_2);
    }

}
