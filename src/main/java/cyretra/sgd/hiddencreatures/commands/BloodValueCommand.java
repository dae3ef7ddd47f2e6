/*
 * Reads or sets a vampire's blood value for admins and the console. The number of arguments picks
 * the mode: one reads the sender's own value, two reads a named player's value, and three sets a
 * named player's value. Setting caps the value at 20 and then calls updateFoodOfPlayer for that
 * player.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class BloodValueCommand {

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Without the admin node or console status nothing happens and nothing is sent.
        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender)
        {
            // Reading one's own value needs a player sender; the console is told to use the
            // two-argument form's player requirement message instead.
            if (args.length == 1)
            {
                if (sender instanceof Player)
                {
                    String UUID = ((Player) sender).getUniqueId().toString();

                    if (HiddenCreatures.instance.isVampire(UUID))
                    {
                        sender.sendMessage(ChatColor.GRAY + "Blood: " + ChatColor.RED + HiddenCreatures.vampireList.get(UUID).getBloodValue());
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
            else if (args.length == 2)
            {
                if (Bukkit.getPlayerExact(args[1]) != null)
                {
                    if (HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()))
                    {
                        sender.sendMessage(ChatColor.GRAY + "Blood: " + ChatColor.RED + HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).getBloodValue());
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.YELLOW + "Player is not a Vampire!");
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + "Player not found!");
                }
            }
            else if (args.length == 3)
            {
                // Commons-lang isNumeric accepts only digit characters. So "-5" or "3.5" fall to
                // the usage message, and a value below zero cannot be set here.
                if (StringUtils.isNumeric(args[2]))
                {
                    // Values above 20 are clamped by rewriting args[2]. For example, "35" becomes
                    // "20", so 20.0 is stored and the reply also shows 20.
                    if (Double.parseDouble(args[2]) > 20)
                    {
                        args[2] = "20";
                    }

                    if (Bukkit.getPlayerExact(args[1]) != null)
                    {
                        if (HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()))
                        {
                            // The player is looked up again by exact name on each use, and the
                            // value is parsed from the possibly rewritten args[2].
                            HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).setBloodValue(Double.parseDouble(args[2]));
                            sender.sendMessage(ChatColor.YELLOW + "BloodValue of " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " has been set to " + ChatColor.GOLD + args[2]);
                            // The food update runs after the new blood value is stored, so it
                            // works from the updated value.
                            HiddenCreatures.instance.updateFoodOfPlayer(Bukkit.getPlayerExact(args[1]).getUniqueId().toString());
                        }
                        else
                        {
                            sender.sendMessage(ChatColor.YELLOW + "Player is not a Vampire!");
                        }
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.YELLOW + "Player not found!");
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.YELLOW + "Invalid arguments! Use /vp blood [player] [amount]");
                }

            }
            else
            {
                sender.sendMessage(ChatColor.YELLOW + "Invalid arguments! Use /vp blood [player] [amount]");
            }
        }

        return true;
    }

}
