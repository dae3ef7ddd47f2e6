/*
 * Admin and console command to read or set a vampire's blood value, with the form picked by
 * argument count. One argument shows the sender's own value, two show the named online player's
 * value, and three set it, capping the amount at 20 and then calling updateFoodOfPlayer. Any other
 * shape, or a non-numeric amount, gets the usage text; non-admin players get no reply, and the
 * method always returns true.
 */
package cyretra.sgd.hiddencreatures.commands.vampireCommands;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class BloodValueCommand {

    public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

        if(sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {


                if(args.length == 1){
                    if(sender instanceof Player){

                        // The local is named UUID and holds the sender's UUID string, the key used
                        // by vampireList.
                        String UUID = ((Player) sender).getUniqueId().toString();
                        if(HiddenCreatures.instance.isVampire(UUID)){
                            sender.sendMessage(ChatColor.GRAY + HandleLanguages.vampire_value_blood + ": " + ChatColor.RED + HiddenCreatures.vampireList.get(UUID).getBloodValue());
                        }else{
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
                        }
                    }else if(sender instanceof ConsoleCommandSender){
                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
                    }
                }else if(args.length == 2){

                    // getPlayerExact matches the full name among online players only, so offline
                    // players or partly typed names give target not found.
                    if(Bukkit.getPlayerExact(args[1]) != null){
                        if(HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString())){

                            sender.sendMessage(ChatColor.GRAY + HandleLanguages.vampire_value_blood + ": " + ChatColor.RED + HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).getBloodValue());

                        }else{
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.vampire_blood_target_not_vampire);
                        }
                    }else{
                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.target_not_found);
                    }

                }else if(args.length == 3 && StringUtils.isNumeric(args[2])){

                        // Values above 20 are rewritten in args itself, so the confirmation shows
                        // the capped amount; e.g. "35" sets and reports 20.
                        if(Double.parseDouble(args[2]) > 20)
                            args[2] = "20";


                        if(Bukkit.getPlayerExact(args[1]) != null){
                            if(HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString())){
                                HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).setBloodValue(Double.parseDouble(args[2]));
                                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.vampire_value_blood + HandleLanguages.value_set_1 + " "  + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " " + HandleLanguages.value_set_2 + " " + ChatColor.GOLD + args[2]);

                                // Called only after the new value is stored, with the target's
                                // UUID string.
                                HiddenCreatures.instance.updateFoodOfPlayer(Bukkit.getPlayerExact(args[1]).getUniqueId().toString());

                            }else{
                                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.vampire_blood_target_not_vampire);
                            }
                        }else{
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.target_not_found);
                        }
                }else{
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_invalid_arguments + " " + "/vp blood [player] [amount]");
                }
        }

        return true;
    }
}
