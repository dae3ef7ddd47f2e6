/*
 * Lets a player with the werewolf permission accept a pending werewolf offer. The offer is looked
 * up in HiddenCreatures.werewolfOfferList by the accepter's UUID and must be at most 15 seconds
 * old. The infector must also be online, within three blocks and still a werewolf. Only then does
 * werewolfInfectPlayer turn the accepter, and the infector is told. Every other outcome sends the
 * accepter a single explanatory message, and the command always returns true.
 */
package cyretra.sgd.hiddencreatures.commands.werewolfCommands;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import cyretra.sgd.hiddencreatures.vampire.Offer;

public class AcceptWerewolfOfferCommand {
    public static boolean onCommand(CommandSender sender, Command command, String label, String[] strings) {
        if (sender instanceof Player player) {
            // A player without the werewolf permission gets no reply at all from this branch.
            if (player.hasPermission("hiddencreatures.werewolf")) {
                if (!HiddenCreatures.instance.isplayerCreature(player.getUniqueId().toString())) {
                    if (HiddenCreatures.werewolfOfferList.containsKey(player.getUniqueId().toString())) {
                        Offer offer = HiddenCreatures.werewolfOfferList.get(player.getUniqueId().toString());
                        // Epoch milliseconds, which are compared against the offer's stored date.
                        // For example, an offer made 14000 ms ago passes, and one made 15001 ms
                        // ago gets the no-valid message.
                        Long now = new Date().getTime();
                        // offers stay valid for 15 seconds
                        if (now - offer.getOfferDate() <= (15000)) {
                            // getPlayer(UUID) yields null when the infector is offline, which
                            // leads to the else branch that names them through the offline lookup.
                            Player infector = Bukkit.getPlayer(UUID.fromString(offer.getInfectorUUID()));
                            if(infector != null) {
                                boolean found = false;
                                // The infector must be inside a 3-block box around the accepter;
                                // they are found by name among the nearby entities.
                                List<Entity> nearbyEntities = ((Player) sender).getNearbyEntities(3, 3, 3);
                                for (Entity entity : nearbyEntities) {
                                    if (entity instanceof Player && entity.getName().equalsIgnoreCase(infector.getName())) {
                                        // If the infector is nearby but no longer a werewolf,
                                        // found stays false and the same out-of-range message is
                                        // sent.
                                        if(HiddenCreatures.instance.isWerewolf(offer.getInfectorUUID())) {
                                            HiddenCreatures.instance.werewolfInfectPlayer(player);
                                            Bukkit.getPlayer(UUID.fromString(offer.getInfectorUUID())).sendMessage(ChatColor.YELLOW + HandleLanguages.offer_werewolf_accept_1 + " " +  ChatColor.GOLD + sender.getName() + ChatColor.YELLOW + HandleLanguages.offer_werewolf_accept_2);
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                if(!found) {
                                    sender.sendMessage( ChatColor.GOLD + infector.getName() + ChatColor.YELLOW + " " + HandleLanguages.name_out_of_range);
                                }
                                return true;
                            } else {
                                // getOfflinePlayer is used only to get a display name for an
                                // infector who is no longer online.
                                sender.sendMessage( ChatColor.GOLD + Bukkit.getOfflinePlayer(UUID.fromString(offer.getInfectorUUID())).getName() + ChatColor.YELLOW + " " + HandleLanguages.name_out_of_range);
                            }
                        } else {
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_no_valid);
                        }
                    } else {
                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_no_available);
                    }
                } else {
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_already_infected);
                }
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
        }
        return true;
    }
}
