/*
 * Switches a werewolf player between human and wolf form. Before switching it checks, in order, a
 * permission gate, werewolf status, the argument count and a per-player cooldown. Each successful
 * switch calls WolfCode.turnWolf and then starts a cooldown whose length depends on the form just
 * entered.
 */
package cyretra.sgd.hiddencreatures.commands.werewolfCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import cyretra.sgd.hiddencreatures.werewolf.Werewolf;
import cyretra.sgd.hiddencreatures.werewolf.WolfCode;

public class WolfCommand {
    public static boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The console passes this gate only to be told below that it must be a player. Any other
        // sender without these permissions or settings gets no message.
        if ((sender.hasPermission("hiddencreatures.werewolf") && HiddenCreatures.instance.playerTransformWolf) ||
                (sender.hasPermission("hiddencreatures.leader") && HiddenCreatures.instance.leaderTransformWolf) ||
                sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {

            if (sender instanceof Player player){ //if not console or player --> end

                if (HiddenCreatures.instance.isWerewolf(player.getUniqueId().toString())) { // test if sender werewolf
                    // Only the single subcommand word is accepted, as in /ww transform.
                    if (args.length != 1) {
                        sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_invalid_arguments + " Use /ww transform");//check if arguments are valid
                    } else {
                        // The player counts as on cooldown whenever their UUID string is a key in
                        // transformCooldown; the entry's value is not read here.
                        if (!HiddenCreatures.instance.transformCooldown.containsKey(player.getUniqueId().toString())) { //check if transform is not on cooldown
                            Werewolf werewolfPlayer = HiddenCreatures.werewolfList.get(player.getUniqueId().toString());

                            if (werewolfPlayer.isTransformed()) { // turn back to human since player wolf
                                // A full moon transformation cannot be undone by this command, and
                                // no cooldown is started in that case.
                                if (werewolfPlayer.isFullMoonTransformed()) { //full moons can't transform
                                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.transform_lost_control);
                                } else { //regular transform
                                    WolfCode.turnWolf(player,false);
                                    // Turning back to human starts cooldownWerewolfHuman, while
                                    // turning into a wolf below starts cooldownWerewolfWolf, so
                                    // the two directions can have different waits.
                                    HiddenCreatures.instance.setTransformCooldown(player, HiddenCreatures.instance.cooldownWerewolfHuman);
                                }
                            } else { // turn wolf since player human
                                WolfCode.turnWolf(player, true);
                                HiddenCreatures.instance.setTransformCooldown(player, HiddenCreatures.instance.cooldownWerewolfWolf);
                            }
                        } else {
                            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.transform_on_cooldown);
                        }
                    }
                } else {
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_werewolf);
                }

            } else if (sender instanceof ConsoleCommandSender) {
                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
            }
        }
        return true;
    }
}
