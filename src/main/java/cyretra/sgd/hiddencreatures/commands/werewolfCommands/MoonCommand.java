/*
 * Tells a player in an overworld-type world the current moon phase and how many days remain until
 * the next full moon. Both are worked out from the world's total elapsed ticks, not from the time
 * of day. In other environments the player is told the moon has no influence, and a non-player
 * sender is told to be a player.
 */
package cyretra.sgd.hiddencreatures.commands.werewolfCommands;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class MoonCommand {

    public static boolean onCommand(CommandSender sender, Command command, String label, String[] strings) {
        if (sender instanceof Player player) {
            // Only NORMAL counts, so the Nether and the End get the no-influence message.
            if (player.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
                // a day lasts 24000 ticks, the moon repeats every 8 days starting with the full moon
                int day = (int) (player.getWorld().getFullTime() / 24000);
                // For example, a full time of 100000 ticks gives day 4 (100000 / 24000 rounded
                // down) and cycle 4. Cycle 0 is the full moon.
                int cycle = day % 8;
                // Case k shows phase name moon_(k+1) and 8 minus k days left until moon_1. For
                // example, case 3 shows moon_4 and "5". Case 7 uses moon_phase_3_single because
                // only one day is left.
                switch (cycle) {
                    case 0 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " " + HandleLanguages.moon_phase_full_moon);
                    case 1 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_2 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 7 " + HandleLanguages.moon_phase_3 + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                    case 2 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_3 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 6 " + HandleLanguages.moon_phase_3 + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                    case 3 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_4 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 5 " + HandleLanguages.moon_phase_3 + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                    case 4 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_5 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 4 " + HandleLanguages.moon_phase_3 + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                    case 5 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_6 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 3 " + HandleLanguages.moon_phase_3 + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                    case 6 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_7 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 2 " + HandleLanguages.moon_phase_3 + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                    case 7 -> sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_phase_1 + " " + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_8 + ChatColor.YELLOW + " " + HandleLanguages.moon_phase_2 + " 1 " + HandleLanguages.moon_phase_3_single + ChatColor.WHITE + ChatColor.BOLD + HandleLanguages.moon_1 + ChatColor.YELLOW + ".");
                }
            } else {
                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.moon_no_influence);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
        }
        return true;
    }

}
