/*
 * Reads or sets a vampire's sun value, and only admins and the console may use it. "/vp sun" shows
 * the sender's own value, and "/vp sun <player>" shows an online vampire's value. "/vp sun
 * <player> <amount>" stores a new value and then calls updateFoodOfPlayer for that player.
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

public class SunValueCommand{

	public static boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Other senders, including vampires without the admin permission, get no reply.
		if(sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if(args.length == 1 && sender instanceof Player){
				String UUID = ((Player) sender).getUniqueId().toString();
				if(HiddenCreatures.instance.isVampire(UUID)){
					sender.sendMessage(ChatColor.GRAY + "Sun: " + ChatColor.RED + HiddenCreatures.vampireList.get(UUID).getSunValue());
				}
				else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
			}
			else if(args.length == 1 && sender instanceof ConsoleCommandSender){
				sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
			}
			else if(args.length == 2){
				// getPlayerExact matches a full name rather than a prefix and finds only online
				// players; the null test comes first, so the UUID is never read from a missing
				// player.
				if(Bukkit.getPlayerExact(args[1]) != null && HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString())){
					sender.sendMessage(ChatColor.GRAY + "Sun: " + ChatColor.RED + HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).getSunValue());
				}
				else sender.sendMessage(ChatColor.YELLOW + "Player is not a Vampire or is not online!");
			}
			else if(args.length == 3 && StringUtils.isNumeric(args[2])){
				if(Double.parseDouble(args[2])>100){
					args[2] = "100";
				}
				if(Bukkit.getPlayerExact(args[1]) != null && HiddenCreatures.instance.isVampire(Bukkit.getPlayerExact(args[1]).getUniqueId().toString())){
					HiddenCreatures.vampireList.get(Bukkit.getPlayerExact(args[1]).getUniqueId().toString()).setSunValue(Double.parseDouble(args[2]));
					sender.sendMessage(ChatColor.YELLOW + "SunValue of " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " has been set to " + ChatColor.GOLD + args[2]);
					// Called only after setSunValue has stored the new amount.
					HiddenCreatures.instance.updateFoodOfPlayer(Bukkit.getPlayerExact(args[1]).getUniqueId().toString());
				}
				else sender.sendMessage(ChatColor.YELLOW + "Player is not a Vampire or is not online!");
			}
			else sender.sendMessage(ChatColor.YELLOW + "Invalid arguments! Use /vp sun [player] [amount]");
		}
		return true;
	}

}
