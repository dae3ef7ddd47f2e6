/*
 * Handles the werewolf infect subcommand, where a werewolf player standing next to a named online
 * player records an infection offer for them. The target is then told to type /ww accept. The
 * checks form a chain of nested guards: argument count, player sender, werewolf status, infect
 * permission, target online, not self, not already a creature, target permission and finally
 * range. The first guard that fails sends its own translated message. The offer is stored in the
 * shared werewolfOfferList under the target's UUID string.
 */
package cyretra.sgd.hiddencreatures.commands.werewolfCommands;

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

public class WerewolfInfectCommand {
    public static boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Two arguments match the usage /ww infect <player>, so the target name is always read
        // from args[1].
        if (args.length == 2) { // test if arguments are correct
            if (sender instanceof Player) { // is this a player?

                if (HiddenCreatures.instance.isWerewolf(((Player) sender).getUniqueId().toString())) { // is the player a werewolf?

                    // Infecting is allowed in three cases: when it is open to all players, when it
                    // is open to leaders and the sender has the leader permission, or when the
                    // sender is an admin regardless of both settings.
                    if (HiddenCreatures.instance.playerInfectPlayer || (HiddenCreatures.instance.leaderInfectPlayer && sender.hasPermission("hiddencreatures.leader")) || sender.hasPermission("hiddencreatures.admin")) { //is infecting allowed?

                        // getPlayerExact matches the full name only, so a partial name is reported
                        // as not found and is not matched to a similar player.
                        if (Bukkit.getPlayerExact(args[1]) != null) { // get the target
                            Player target = Bukkit.getPlayerExact(args[1]);

                            if (!target.equals(sender)) { // check if this target is not himself

                                if (!HiddenCreatures.instance.isplayerCreature(target.getUniqueId().toString())) { // test if targeted player isn't a creature

                                    if (target.hasPermission("hiddencreatures.werewolf")) { // test if targeted player is permitted to be a werewolf
                                        boolean foundTarget = false;
                                        // Being online and eligible is not enough: the target must
                                        // be within 3 blocks of the sender on each axis, and the
                                        // search stops at the first match.
                                        for (Entity entity : ((Player) sender).getNearbyEntities(3.0, 3.0, 3.0)) {
                                            // The nearby entity is matched by name again instead
                                            // of being compared with target, so it only counts if
                                            // it is a player with that name.
                                            if (entity instanceof Player && entity.getName().equalsIgnoreCase(args[1])) { // find targeted player
                                                String playerUUID = ((Player) entity).getPlayer().getUniqueId().toString();
                                                Offer offer = new Offer(((Player) sender).getUniqueId().toString(), playerUUID);
                                                // Keying by the target's UUID means a newer offer to
                                                // the same target replaces any earlier one, from
                                                // whichever infector.
                                                HiddenCreatures.werewolfOfferList.put(playerUUID, offer);

                                                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_werewolf_user_1 +
                                                        " " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " " + HandleLanguages.offer_werewolf_user_2);

                                                entity.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_werewolf_target +
                                                        " " + ChatColor.GOLD + sender.getName() + ChatColor.YELLOW + "!");
                                                entity.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_timer_1 +
                                                        " " + ChatColor.GOLD + "/ww accept" + ChatColor.YELLOW + " " + HandleLanguages.offer_timer_2);
                                                foundTarget = true;
                                                break;
                                            }
                                        }
                                        // Reached when the target is online and eligible but not
                                        // inside the 3-block box around the sender.
                                        if (!foundTarget) {
                                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.player_out_of_range);
                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_cannot_infect);
                                    }
                                } else {
                                    sender.sendMessage(ChatColor.GOLD + args[1] + ChatColor.YELLOW + " " + HandleLanguages.offer_already_infected);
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
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_werewolf);
                }
            } else if (sender instanceof ConsoleCommandSender) {
                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_invalid_arguments + " /ww infect <player>");
        }
        // Returns true on every path, so Bukkit never prints the command's usage text and errors
        // reach the sender only through the messages above.
        return true;
    }
}
