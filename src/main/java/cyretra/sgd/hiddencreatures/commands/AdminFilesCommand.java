/*
 * Runs the admin file maintenance subcommands. "save" writes the data of every online vampire or
 * infected player to their files. "reload data" empties the in-memory vampire and infected maps
 * and rebuilds them from the files of online players. "reload config" re-reads config.yml and
 * reapplies the plugin's settings.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class AdminFilesCommand {
    /**
     * One shared usage text is sent by every malformed-argument branch below.
     */
    private static String usageMessage = "Invalid arguments! Use /vp admin <reload|save> [<data|config>]";

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender)
        {
            // Two arguments mean "admin save" (or "admin s"). A third argument sends the call into
            // the reload branch, which rejects save with the usage text.
            if (args.length == 2)
            {
                if (args[1].equalsIgnoreCase("save") || args[1].equalsIgnoreCase("s"))
                {
                    // Only online players are written, each taken from whichever in-memory map
                    // matches.
                    Bukkit.getOnlinePlayers().forEach(player -> {
                        if (HiddenCreatures.instance.isVampire(player.getUniqueId().toString()))
                        {
                            // Vampire status is checked first, so a player who is in both maps is
                            // written only through writePlayerJSON.
                            HiddenCreatures.instance.writePlayerJSON(HiddenCreatures.vampireList.get(player.getUniqueId().toString()));
                        }
                        else if (HiddenCreatures.instance.isInfected(player.getUniqueId().toString()))
                        {
                            HiddenCreatures.instance.writeInfectedJSON(HiddenCreatures.onlineInfectedList.get(player.getUniqueId().toString()));
                        }
                    });

                    sender.sendMessage(ChatColor.YELLOW + "Players files have been saved");
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + usageMessage);
                }
            }
            else if (args.length == 3)
            {
                if (args[1].equalsIgnoreCase("reload") || args[1].equalsIgnoreCase("r"))
                {
                    if (args[2].equalsIgnoreCase("data") || args[2].equalsIgnoreCase("d"))
                    {
                        // Both maps are emptied before reading. Afterwards they hold only online
                        // players whose files exist, and entries for offline players are gone
                        // until something reloads them.
                        HiddenCreatures.onlineInfectedList.clear();
                        HiddenCreatures.vampireList.clear();

                        Bukkit.getOnlinePlayers().forEach(player -> {
                            // Players without a file are skipped, so they are left absent from
                            // both maps.
                            if (HiddenCreatures.instance.doesPlayerHaveFile(player.getUniqueId().toString()))
                            {
                                HiddenCreatures.instance.readPlayerJSON(player.getUniqueId().toString());
                            }
                        });

                        sender.sendMessage(ChatColor.YELLOW + "Players files have been reloaded");
                    }
                    else if (args[2].equalsIgnoreCase("config") || args[2].equalsIgnoreCase("c"))
                    {
                        // Bukkit's reloadConfig re-reads the file from disk first, so the plugin's
                        // own loader then sees the fresh values.
                        HiddenCreatures.instance.reloadConfig();
                        HiddenCreatures.instance.loadHiddenCreaturesConfig();

                        sender.sendMessage(ChatColor.YELLOW + "File config.yml reloaded");
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.YELLOW + usageMessage);
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + usageMessage);
                }
            }
            else
            {
                sender.sendMessage(ChatColor.YELLOW + usageMessage);
            }
        }
        else
        {
            sender.sendMessage(ChatColor.YELLOW + "You need to be an admin in order to use this command!");
        }

        return true;
    }

}
