/*
 * Lets a vampire player offer the vampiric disease to a nearby player. It runs a chain of checks:
 * that the infect feature is enabled for the sender, that the target is online, not already a
 * vampire or infected, and holds the vampire permission, and that the target stands within 3
 * blocks. Only then does it store an Offer in HiddenCreatures.vampireOfferList under the target's
 * UUID. The target must then run /vp accept, handled by AcceptOfferCommand, within 15 seconds.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.vampire.Offer;

public class InfectCommand {

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Arity is checked before anything else, so a wrong argument count gets the usage text
        // even from the console.
        if (args.length == 2)
        {
            if (sender instanceof Player)
            {
                // Only vampires may offer the disease; infected players who are not yet turned are
                // refused.
                if (HiddenCreatures.instance.isVampire(((Player) sender).getUniqueId().toString()))
                {
                    // Either every vampire may infect (playerInfectPlayer), or only those with the
                    // leader node when leaderInfectPlayer is on. With both settings off, nobody
                    // can.
                    if ((HiddenCreatures.instance.playerInfectPlayer) || (HiddenCreatures.instance.leaderInfectPlayer && sender.hasPermission("hiddencreatures.leader")))
                    {
                        if (Bukkit.getPlayerExact(args[1]) != null)
                        {
                            Player player = Bukkit.getPlayerExact(args[1]);

                            // A target that is already a vampire or already infected is refused,
                            // so an offer is only stored for a player who could be infected by
                            // accepting it.
                            if (!(HiddenCreatures.instance.isVampire(player.getUniqueId().toString()) || HiddenCreatures.instance.isInfected(player.getUniqueId().toString())))
                            {
                                // This matches the permission AcceptOfferCommand requires, so an
                                // offer is never stored for a player who could not accept it.
                                if (player.hasPermission("hiddencreatures.vampire"))
                                {
                                    boolean isFound = false;

                                    // The search box extends 3 blocks each way from the offering
                                    // player, and the target is matched by case-insensitive name
                                    // against args[1].
                                    for (Entity ent : ((Player) sender).getNearbyEntities(3, 3, 3))
                                    {
                                        if (ent instanceof Player && ent.getName().equalsIgnoreCase(args[1]))
                                        {
                                            // The UUID is taken from the nearby entity found, not
                                            // from the earlier name lookup.
                                            String UUID = ((Player) ent).getPlayer().getUniqueId().toString();
                                            Offer offer = new Offer(((Player) sender).getUniqueId().toString(), UUID);
                                            // The offer is keyed by the target's UUID, which is
                                            // the key AcceptOfferCommand looks up. The Offer
                                            // records the offering vampire's UUID so the acceptor
                                            // can find and message them.
                                            HiddenCreatures.vampireOfferList.put(UUID, offer);

                                            sender.sendMessage(ChatColor.YELLOW + "You have offered to infect " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " with the vampiric disease!");
                                            ent.sendMessage(ChatColor.YELLOW + "You have been offered the vampiric disease from " + ChatColor.GOLD + sender.getName() + ChatColor.YELLOW + "!");
                                            // The 15 seconds quoted here matches the 15000 ms
                                            // window checked in AcceptOfferCommand.
                                            ent.sendMessage(ChatColor.YELLOW + "You have 15 seconds to type " + ChatColor.GOLD + "/vp accept" + ChatColor.YELLOW + " in order to accept the offer!");

                                            isFound = true;
                                            break;
                                        }
                                    }

                                    // The target is online but outside the box, so no offer is
                                    // stored.
                                    if (!isFound)
                                    {
                                        sender.sendMessage(ChatColor.YELLOW + "Player not close enough!");
                                    }

                                    // This early return skips the final return, but both yield
                                    // true.
                                    return true;
                                }
                                else
                                {
                                    sender.sendMessage(ChatColor.YELLOW + "You cannot infect this player!");
                                }
                            }
                            else
                            {
                                sender.sendMessage(ChatColor.GOLD + args[1] + ChatColor.YELLOW + " is already infected with the vampiric disease!");
                            }
                        }
                        else
                        {
                            sender.sendMessage(ChatColor.YELLOW + "Player not found!");
                        }
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.YELLOW + "You are unable to do this action!");
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
                }
            }
            else if (sender instanceof ConsoleCommandSender)
            {
                sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
            }
        }
        else
        {
            sender.sendMessage(ChatColor.YELLOW + "Invalid arguments! Use /vp infect <player>");
        }

        return true;
    }

}
