/*
 * Handles a player's acceptance of a pending vampire offer. It reads the offer stored for the
 * sender's UUID in HiddenCreatures.vampireOfferList. The offer is honoured only within 15 seconds
 * of being made, and only if the offering player is online and standing next to the sender. When
 * both hold, it infects the sender through vampireInfectPlayer and tells the offering player.
 */
package cyretra.sgd.hiddencreatures.commands;

import java.util.Date;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.vampire.Offer;

public class AcceptOfferCommand {

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            if (sender.hasPermission("hiddencreatures.vampire"))
            {
                // Players who are already vampires are turned away before the offer map is
                // consulted. A player lacking the vampire permission gets no reply at all.
                if (!HiddenCreatures.instance.isVampire(((Player) sender).getUniqueId().toString()))
                {
                    if (HiddenCreatures.vampireOfferList.containsKey(((Player) sender).getUniqueId().toString()))
                    {
                        Offer offer = HiddenCreatures.vampireOfferList.get(((Player) sender).getUniqueId().toString());

                        Long now = new Date().getTime();

                        // The offer's stored date is compared with the current epoch milliseconds.
                        // For example, an offer made at t and accepted at t+15000 still passes
                        // because the test is <=, but one accepted at t+15001 is reported as no
                        // valid offer.
                        if (now - offer.getOfferDate() <= 15000)
                        {
                            // The infector is looked up by UUID among online players, so null here
                            // means they have logged off.
                            Player p = Bukkit.getPlayer(UUID.fromString(offer.getInfectorUUID()));

                            if (p != null)
                            {
                                boolean isFound = false;

                                // The box extends 3 blocks each way from the sender. The infector
                                // is matched by case-insensitive name among the Player entities
                                // found there.
                                for (Entity ent : ((Player) sender).getNearbyEntities(3, 3, 3))
                                {
                                    if (ent instanceof Player && ent.getName().equalsIgnoreCase(p.getName()))
                                    {
                                        // Infection happens first, and only then does the infector
                                        // get the confirmation message.
                                        HiddenCreatures.instance.vampireInfectPlayer(((Player) sender).getPlayer());
                                        Bukkit.getPlayer(UUID.fromString(offer.getInfectorUUID())).sendMessage(ChatColor.GOLD + sender.getName() + ChatColor.YELLOW + " has accepted your offer and is now infected with the vampiric disease!");
                                        isFound = true;
                                        break;
                                    }
                                }

                                // The infector is online but outside the 3-block box, so nothing
                                // is changed.
                                if (!isFound)
                                {
                                    sender.sendMessage(ChatColor.GOLD + p.getName() + ChatColor.YELLOW + " is not close enough!");
                                }

                                return true;
                            }
                            else
                            {
                                // An offline infector gets the same "not close enough" wording,
                                // with the name resolved from the offline player record.
                                sender.sendMessage(ChatColor.GOLD + Bukkit.getOfflinePlayer(UUID.fromString(offer.getInfectorUUID())).getName() + ChatColor.YELLOW + " is not close enough!");
                            }

                        }
                        else
                        {
                            sender.sendMessage(ChatColor.YELLOW + "You have no valid offers to accept!");
                        }
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.YELLOW + "You have no offers to accept!");
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + "You are already infected with the vampiric disease!");
                }
            }
        }
        else
        {
            sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
        }

        // Every path returns true, so Bukkit never prints the command's usage text; each failure
        // sends its own message instead.
        return true;
    }

}
