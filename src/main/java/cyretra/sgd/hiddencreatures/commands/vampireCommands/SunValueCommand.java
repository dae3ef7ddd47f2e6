/*
 * Reads or sets the stored sun value of a vampire, only for senders with the admin node or the
 * console; anyone else gets no reply. One word shows the sender's own value and two words show a
 * named online player's value. Three words set that player's value and then call
 * updateFoodOfPlayer for them.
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

public class SunValueCommand {

	public static boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if (args.length == 1 && sender instanceof Player) {			
				String uuid = ((Player) sender).getUniqueId().toString();
				if (HiddenCreatures.instance.isVampire(uuid)) {
					sender.sendMessage(ChatColor.GRAY + HandleLanguages.vampire_value_sun + ": " + ChatColor.RED + HiddenCreatures.vampireList.get(uuid).getSunValue());
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
				}
			} else if (args.length == 1 && sender instanceof ConsoleCommandSender) {			
				sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
			} else if (args.length == 2) {
				// The target is found by exact name with getPlayerExact, so offline players and
				// partial names get the same reply as non-vampires.
				if (Bukkit.getPlayerExact(args[1]) != null && HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString())) {
					sender.sendMessage(ChatColor.GRAY + HandleLanguages.vampire_value_sun + ": " + ChatColor.RED + HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).getSunValue());
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.vampire_sun_target_not_online_or_vampire);
				}
			} else if (args.length == 3 && StringUtils.isNumeric(args[2])) {
				// Values above 100 are capped, and args[2] is overwritten so the confirmation
				// shows the capped number, e.g. "250" stores and reports 100.
				if (Double.parseDouble(args[2]) > 100) {
					args[2] = "100";
				}
				if (Bukkit.getPlayerExact(args[1]) != null && HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString())) {
					HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).setSunValue(Double.parseDouble(args[2]));
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.vampire_value_sun + " " + HandleLanguages.value_set_1 + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " " + HandleLanguages.value_set_2 + " " + ChatColor.GOLD + args[2]);
					// Runs after the new value is stored, so updateFoodOfPlayer sees the updated
					// value.
					HiddenCreatures.instance.updateFoodOfPlayer(Bukkit.getPlayerExact(args[1]).getUniqueId().toString());
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.vampire_sun_target_not_online_or_vampire);
				}
			} 
			else {
				// Also reached by a one-word command from a sender that is neither a player nor
				// the console.
				sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_invalid_arguments + " /vp sun [player] [amount]");
			}
		}
		return true;
	}
}
