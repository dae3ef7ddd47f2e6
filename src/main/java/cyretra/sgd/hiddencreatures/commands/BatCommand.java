/*
 * Toggles the bat transformation of a vampire player. It reads the transformed flag on the
 * player's entry in vampireList and calls BatCode.turnBat with the opposite state.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.vampire.BatCode;

public class BatCommand {
    
    public static boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // The console passes this gate only to be told below that it must be a player. A player
        // with neither permission gets no reply.
        if (sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender )
        {
            if (sender instanceof Player)
            {
                // Only vampires reach the lookup below, so vampireList.get has an entry for the
                // sender there.
                if (HiddenCreatures.instance.isVampire(((Player) sender).getUniqueId().toString()))
                {                   
                    // args[0] is "bat" itself, so any extra argument is rejected.
                    if (args.length == 1)
                    {                        
                        // A transformed vampire is turned back with false; an untransformed one is
                        // turned into a bat with true.
                        if (HiddenCreatures.vampireList.get(((Player) sender).getUniqueId().toString()).isTransformed())
                        {
                            BatCode.turnBat((Player) sender, false);
                        }
                        else
                        {
                            BatCode.turnBat((Player) sender, true);
                        }
                    }
                    else
                    {
                        sender.sendMessage(ChatColor.YELLOW + "Invalid arguments! Use /vp bat");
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
        
        return true;
    }
    
}
