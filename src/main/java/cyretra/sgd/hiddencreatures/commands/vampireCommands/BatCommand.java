/*
 * Toggles a vampire between bat and human form with BatCode.turnBat, then starts a transform
 * cooldown whose length depends on the direction. The vampire or leader permission grants access
 * only when the matching config flag (playerTransformBat, leaderTransformBat) is on; admin
 * permission or the console always passes, and everyone else gets no reply. The sender must be a
 * player and a vampire, give exactly one argument and not be in transformCooldown, and each failed
 * check sends its own message.
 */
package cyretra.sgd.hiddencreatures.commands.vampireCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import cyretra.sgd.hiddencreatures.vampire.BatCode;

public class BatCommand {

    public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

        if((sender.hasPermission("hiddencreatures.vampire")  && HiddenCreatures.instance.playerTransformBat) ||
                (sender.hasPermission("hiddencreatures.leader") && HiddenCreatures.instance.leaderTransformBat) ||
                sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {//permission options

            if(sender instanceof Player){
                if(HiddenCreatures.instance.isVampire(((Player) sender).getUniqueId().toString())){
                    // args[0] is the subcommand itself, so one argument means no extra parameters,
                    // matching the "/vp transform" usage text.
                    if(args.length == 1){
                        // Any entry for the player in transformCooldown blocks the change,
                        // whatever its value.
                        if(!HiddenCreatures.instance.transformCooldown.containsKey(((Player) sender).getUniqueId().toString())){

                            if(HiddenCreatures.vampireList.get(((Player) sender).getUniqueId().toString()).isTransformed()){
                                //turn to human


                                BatCode.turnBat((Player) sender, false);

                                // Turning back to human uses cooldownVampireHuman, while turning
                                // into a bat uses cooldownVampireBat below, so each direction can
                                // have its own wait.
                                HiddenCreatures.instance.setTransformCooldown((Player)sender, HiddenCreatures.instance.cooldownVampireHuman);


                            }else{// not transformed yet
                                //turn to bat

                                BatCode.turnBat((Player) sender, true);

                                HiddenCreatures.instance.setTransformCooldown((Player)sender, HiddenCreatures.instance.cooldownVampireBat);



                            }

                        }else{
                            //on cooldown
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.transform_on_cooldown);
                        }
                    }else{
                        //invalid args
                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_invalid_arguments + " " + "/vp transform");
                    }
                }else{
                    //not vampire
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
                }

            }else if(sender instanceof ConsoleCommandSender){
                //is console
                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
            }
        }
        return true;
    }
}
