/*
 * Lets a player accept a pending vampire offer and become a vampire. The offer is looked up in
 * HiddenCreatures.vampireOfferList by the sender's UUID string and must be at most 15 seconds old.
 * The player who made it must be online, within a 3-block box of the sender and still a vampire.
 * On success the infector's blood is drained to zero, the sender is infected through
 * vampireInfectPlayer and the infector is told. Each failure sends the sender a message, except a
 * missing permission, which gets no reply, and the method always returns true.
 */
package cyretra.sgd.hiddencreatures.commands.vampireCommands;

import java.util.Date;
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
import cyretra.sgd.hiddencreatures.vampire.Vampire;

public class AcceptVampireOfferCommand {

    public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){


        //check if sender is a player
        if(sender instanceof Player){
            if(((Player) sender).hasPermission("hiddencreatures.vampire")) {


                // Players who already count as any creature can't accept, and get the
                // already-infected message.
                if (!HiddenCreatures.instance.isplayerCreature(((Player) sender).getUniqueId().toString())) {

                        //check for valid offer
                        if (HiddenCreatures.vampireOfferList.containsKey(((Player) sender).getUniqueId().toString())) {
                            Offer offer = HiddenCreatures.vampireOfferList.get(((Player) sender).getUniqueId().toString());

                            Long now = new Date().getTime();
                            // Both times are milliseconds since the epoch; e.g. an offer dated
                            // 1000 checked at 15000 is 14000 old and still valid, while at 17000
                            // it is 16000 old and expired.
                            if (now - offer.getOfferDate() <= 15000) {
                                //offer valid

                                Player infector = Bukkit.getPlayer(UUID.fromString(offer.getInfectorUUID()));
                                // Bukkit.getPlayer returns null when the infector is offline; the
                                // else branch then reads the name from the offline player record.
                                if (infector != null){

                                    boolean isFound = false;

                                    //check for nearby vampire
                                    for (Entity entityChecker : ((Player) sender).getNearbyEntities(3,3,3)
                                    ) {
                                        // getNearbyEntities(3,3,3) reaches 3 blocks each way along
                                        // every axis; non-player entities and other players are
                                        // skipped, and names are compared case-insensitively.
                                        if (entityChecker instanceof Player) {
                                            if (!entityChecker.getName().equalsIgnoreCase(infector.getName()))
                                                continue;
                                            // player is nearby
                                            if (HiddenCreatures.instance.isVampire(offer.getInfectorUUID())){
                                                Vampire vampireInfector = HiddenCreatures.vampireList.get(offer.getInfectorUUID());
                                                // The infector's blood is drained as the cost of
                                                // passing on the infection, and this happens before
                                                // the sender is infected.
                                                vampireInfector.setBloodValue(0.0d);


                                                HiddenCreatures.instance.vampireInfectPlayer((Player) sender);
                                                Bukkit.getPlayer(UUID.fromString(offer.getInfectorUUID())).sendMessage(ChatColor.YELLOW + HandleLanguages.offer_vampire_accept_1 + " " + ChatColor.GOLD + sender.getName() + ChatColor.YELLOW + HandleLanguages.offer_vampire_accept_2);
                                                isFound = true;
                                                break;
                                            }
                                        }
                                    }

                                    //not nearby
                                    if(!isFound){
                                        sender.sendMessage(ChatColor.GOLD + infector.getName() + ChatColor.YELLOW + " " +  HandleLanguages.name_out_of_range);
                                        return true;
                                    }
                                }else{
                                    // infector is offline
                                    sender.sendMessage(ChatColor.GOLD + Bukkit.getOfflinePlayer(UUID.fromString(offer.getInfectorUUID())).getName() + ChatColor.YELLOW + " " + HandleLanguages.name_out_of_range);
                                }
                            }else{
                                //offer expired
                                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_no_valid);
                            }
                        }else{
                            //no offer
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_no_available);
                        }
                    } else {
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_already_infected);
                }
            }
        }else {
            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
        }

        return true;
    }
}
