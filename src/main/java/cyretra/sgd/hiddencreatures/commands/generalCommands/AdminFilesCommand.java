/*
 * Handles admin save and reload of plugin data and configuration, for admins or the console only.
 * With two arguments only save (or s) is accepted, and it writes each online player's current
 * record to JSON. With three arguments, reload (or r) followed by data (d) rebuilds the in-memory
 * maps from player files, and config (c) reloads the settings. Every other shape of arguments
 * falls back to the shared usage line.
 */
package cyretra.sgd.hiddencreatures.commands.generalCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import static cyretra.sgd.hiddencreatures.HiddenCreatures.*;
import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;

public class AdminFilesCommand {

    public static boolean onCommand (CommandSender sender, Command command, String label, String[] args) {

        // Built once so that all four rejection branches send the same text.
        String usageMessage = command_invalid_arguments + " /" + label + " admin <reload|save> [<data|config>]";

        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
            if (args.length == 2) {
                // For example, /vp admin save has two arguments and saves, while /vp admin save
                // data has three, lands in the reload branch and gets the usage line.
                if (args[1].equalsIgnoreCase("save") || args[1].equalsIgnoreCase("s")) {
                    Bukkit.getOnlinePlayers().forEach(player -> {
                        // The else-if chain writes at most one record per player, checking
                        // vampire, then werewolf, then infected; a player in none of them is
                        // skipped.
                        if (instance.isVampire(player.getUniqueId().toString())) {
                            instance.writePlayerJSON(vampireList.get(player.getUniqueId().toString()));
                        } else if(instance.isWerewolf(player.getUniqueId().toString())) {
                            instance.writePlayerJSON(werewolfList.get(player.getUniqueId().toString()));
                        } else if (instance.isInfected(player.getUniqueId().toString())) {
                            instance.writeInfectedJSON(onlineInfectedList.get(player.getUniqueId().toString()));
                        }
                    });
                    sender.sendMessage(ChatColor.YELLOW + file_data_save);
                } else {
                    sender.sendMessage(ChatColor.YELLOW + usageMessage);
                }
            } else if (args.length == 3) {
                if (args[1].equalsIgnoreCase("reload") || args[1].equalsIgnoreCase("r")) {
                    if (args[2].equalsIgnoreCase("data") || args[2].equalsIgnoreCase("d")) {
                        // The three maps are emptied first so that entries of offline players, or
                        // of players without a file, do not survive; only online players with a
                        // file are read back in.
                        onlineInfectedList.clear();
                        vampireList.clear();
                        werewolfList.clear();
                        Bukkit.getOnlinePlayers().forEach(player -> {
                            if (instance.doesPlayerHaveFile(player.getUniqueId().toString())) {
                                instance.readPlayerJSON(player.getUniqueId().toString());
                            }
                        });
                        sender.sendMessage(ChatColor.YELLOW + file_data_reload);
                    } else if (args[2].equalsIgnoreCase("config") || args[2].equalsIgnoreCase("c")) {
                        // reloadConfig comes first so that loadHiddenCreaturesConfig works from
                        // the freshly reloaded configuration.
                        instance.reloadConfig();
                        instance.loadHiddenCreaturesConfig();
                        sender.sendMessage(ChatColor.YELLOW + file_config_reload);
                    } else {
                        sender.sendMessage(ChatColor.YELLOW + usageMessage);
                    }
                } else {
                    sender.sendMessage(ChatColor.YELLOW + usageMessage);
                }
            } else {
                sender.sendMessage(ChatColor.YELLOW + usageMessage);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + command_not_admin);
        }

        return true;
    }

}
