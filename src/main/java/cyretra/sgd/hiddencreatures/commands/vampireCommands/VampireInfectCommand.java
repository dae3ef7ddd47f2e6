/*
 * Handles the vampire infect subcommand. A vampire player names an online target who is not yet a
 * creature and who stands within three blocks. The command then stores an Offer from the
 * infector's UUID to the target's UUID in HiddenCreatures.vampireOfferList, keyed by the target's
 * UUID, and messages both players. The target is told to answer with /vp accept. Each failed check
 * sends exactly one localized message, and every path returns true.
 */
package cyretra.sgd.hiddencreatures.commands.vampireCommands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import cyretra.sgd.hiddencreatures.vampire.Offer;

public class VampireInfectCommand {
    public static boolean onCommand(CommandSender sender, Command command, String label, String[] strings) {
        // strings[0] is the subcommand word and strings[1] the target name, so exactly two
        // arguments are needed; "/vp infect Alex" passes, while "/vp infect" or "/vp infect Alex
        // x" gets the usage hint.
        if (strings.length == 2) {
            if (sender instanceof Player) {
                if (HiddenCreatures.instance.isVampire(((Player) sender).getUniqueId().toString())) {
                    // Infecting is allowed when it is open to all players, or for leaders when
                    // leader infection is enabled, or for admins regardless of either setting.
                    if (HiddenCreatures.instance.playerInfectPlayer || (HiddenCreatures.instance.leaderInfectPlayer && sender.hasPermission("hiddencreatures.leader")) || sender.hasPermission("hiddencreatures.admin")) {
                        // getPlayerExact only matches a full online name, so a partial name ends
                        // in the target-not-found message.
                        if (Bukkit.getPlayerExact(strings[1]) != null) {
                            Player receiver = Bukkit.getPlayerExact(strings[1]);
                            if (!receiver.equals(sender)) {
                                // Any target for which isplayerCreature reports true is refused,
                                // and the refusal message names the target.
                                if (!HiddenCreatures.instance.isplayerCreature(receiver.getUniqueId().toString())) {
                                    // The target, not the sender, must hold the vampire permission
                                    // to be offered infection.
                                    if (receiver.hasPermission("hiddencreatures.vampire")) {
                                        boolean found = false;
                                        // The range check is a box reaching 3 blocks from the
                                        // sender in each axis. The target counts as in range only
                                        // if a player with that name is among these entities.
                                        List<Entity> nearbyEntities = ((Player) sender).getNearbyEntities(3, 3, 3);
                                        for (Entity entity : nearbyEntities) {
                                            if (entity instanceof Player && entity.getName().equalsIgnoreCase(strings[1])) {
                                                found = true;
                                                String uuid = ((Player) entity).getPlayer().getUniqueId().toString();
                                                Offer offer = new Offer(((Player) sender).getUniqueId().toString(), uuid);
                                                // Keying by the target's UUID means a newer offer to
                                                // the same target, from any vampire, replaces the
                                                // older one.
                                                HiddenCreatures.vampireOfferList.put(uuid, offer);

                                                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_vampire_user_1 + " " +  ChatColor.GOLD + strings[1] + ChatColor.YELLOW + " " + HandleLanguages.offer_vampire_user_2);
                                                entity.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_vampire_target + " " + ChatColor.GOLD +  sender.getName() + ChatColor.YELLOW + "!");
                                                entity.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_timer_1 + " " + ChatColor.GOLD + "/vp accept" + ChatColor.YELLOW + " " + HandleLanguages.offer_timer_2);
                                                // Only the first matching entity gets an offer; the
                                                // loop stops here.
                                                break;
                                            }
                                        }
                                        if(!found) {
                                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.player_out_of_range);
                                        }
                                        // Both the in-range and out-of-range outcomes end here,
                                        // after the nearby scan.
                                        return true;
                                    } else {
                                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_cannot_infect);
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.GOLD + strings[1] + ChatColor.YELLOW + " " + HandleLanguages.offer_already_infected);
                                }
                            } else {
                                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_self);
                            }
                        } else {
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.target_not_found);
                        }
                    } else {
                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_unable);
                    }
                } else {
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
                }
            } else if(sender instanceof ConsoleCommandSender) {
                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_invalid_arguments + " /vp infect <player>");
        }
        return true;
    }
}
