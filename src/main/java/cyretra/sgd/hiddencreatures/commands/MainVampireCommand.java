/*
 * Routes every /vp subcommand to its handler and supplies tab completion for it. onCommand
 * lowercases args[0] and matches it against full names and short aliases. It then hands the
 * untouched args array to a static method in a sibling class, so each handler reads its own
 * parameters from args[1] onward. The admin branch goes through adminCommand for a second level of
 * matching on args[1]. onTabComplete mirrors the same names and returns null wherever Bukkit's
 * default completion should take over.
 */
package cyretra.sgd.hiddencreatures.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabExecutor;

/**
 * TabExecutor combines CommandExecutor and TabCompleter, so one instance can serve both execution
 * and completion of the same command.
 */
public class MainVampireCommand implements TabExecutor {	

	/**
	 * Always returns true, so Bukkit never prints the usage text from the plugin description;
	 * every error is reported here or in the handlers instead.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// With no arguments a help list is shown, chosen by permission; a sender holding neither
		// the admin nor the vampire permission gets no reply at all.
		if(args.length == 0) {
			if(sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
				// '&' codes are turned into section-sign color codes, and each \n starts a new
				// chat line.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-=&7&lHidden Creatures &4&lVampires&8=-\n&6Admin&e: Admin command for infecting or curing players\n&6Blood&e: Check or set a player's blood value\n&6Sun&e: Check or set a player's sun value\n&6Book&e: Get the 'A Guide to Vampirism' book\n&6Bat&e: Turn into a bat\n&6Power&e: Toggle all or individual powers\n&6Speed&e: Toggle speed power\n&6Jump&e: Toggle jump power\n&6Nightvision&e: Toggle nightvision power\n&6Infect&e: Infect a nearby player of choice\n&6Accept&e: Accept an infect offer of another player"));
			}
			else if(sender.hasPermission("hiddencreatures.vampire")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-=&7&lHidden Creatures &4&lVampires&8=-\n&6Book&e: Get the 'A Guide to Vampirism' book\n&6Bat&e: Turn into a bat\n&6Power&e: Toggle all or individual powers\n&6Speed&e: Toggle speed power\n&6Jump&e: Toggle jump power\n&6Nightvision&e: Toggle nightvision power\n&6Infect&e: Infect a nearby player of choice\n&6Accept&e: Accept an infect offer of another player\n&6Shriek&e: Screech loudly"));
			}
				
		}
		else {
			// Lowercasing lets "/vp BLOOD" and "/vp blood" reach the same case, and adjacent case
			// labels act as aliases through fall-through.
			switch(args[0].toLowerCase()) {
			
				case "admin":
				case "a":
					adminCommand(sender, command, label, args);
					break;
				case "blood":
				case "bl":
					BloodValueCommand.onCommand(sender, command, label, args);
					break;
				case "sun":
				case "s":
					SunValueCommand.onCommand(sender, command, label, args);
					break;
				case "book":
					GetVampireBookCommand.onCommand(sender, command, label, args);
					break;
				case "bat":
				case "b":
					BatCommand.onCommand(sender, command, label, args);
					break;
				case "power":
				case "pow":
				case "p":
					PowerCommand.onCommand(sender, command, label, args);
					break;
				case "speed":
				case "sp":
					PowerCommand.speedCommand(sender, command, label, args);
					break;
				case "jump":
				case "j":
					PowerCommand.jumpCommand(sender, command, label, args);
					break;
				case "nightvision":
				case "nv":
				case "n":
					PowerCommand.nightvisionCommand(sender, command, label, args);
					break;
				case "infect":
				case "i":
					InfectCommand.onCommand(sender, command, label, args);
					break;
				case "accept":
				case "ac":
					AcceptOfferCommand.onCommand(sender, command, label, args);
					break;
				case "shriek":
				case "sh":
					VampireShriekCommand.onCommand(sender, command, label, args);
					break;
				default:
					sender.sendMessage(ChatColor.YELLOW + "Unkown Command. Use /vp for help.");
			}
		}
 
		return true;
	}
	
	
	/**
	 * Second-level dispatcher for "/vp admin ...": args[1] picks the action and the full array is
	 * forwarded, so "/vp a c Steve" reaches AdminCureCommand with args = [a, c, Steve].
	 */
	private void adminCommand(CommandSender sender, Command command, String label, String[] args){
		String usageMessage = "/vp admin <cure|infect|turn|save|reload> [<player>]";
		// A length of 1 means only "admin" itself was typed.
		if(args.length == 1){
			sender.sendMessage(ChatColor.YELLOW + usageMessage);
		}
		else{
			switch(args[1].toLowerCase()) {
			
				case "cure":
				case "c":
					AdminCureCommand.onCommand(sender, command, label, args);
				break;
				case "infect":
				case "i":
					AdminInfectCommand.onCommand(sender, command, label, args);
				break;
				case "turn":
				case "t":
					AdminTurnCommand.onCommand(sender, command, label, args);
				break;
				// Reload and save share one handler; args is passed whole, so args[1] still tells
				// it which one was asked for. Here "s" means save, unlike the top-level "s", which
				// means sun.
				case "reload":
				case "r":
				case "save":
				case "s":
					AdminFilesCommand.onCommand(sender, command, label, args);
				break;
				default:
					sender.sendMessage(ChatColor.YELLOW + usageMessage);
			}
		}
	}

	/**
	 * Bukkit treats a null return as "use default completion", which suggests online player names,
	 * while a list holding only "" blocks those names. This method uses that to allow player names
	 * exactly where a name is expected. For "/vp blood " args is [blood, ""], length 2, so nothing
	 * is added and null yields player names. For "/vp blood Steve " the length is 3 and 0, 10 and
	 * 20 are offered.
	 */
	public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args)
	{
		final List<String> result = new ArrayList<String>();

		if(args.length == 1)
		{
			result.add("admin");
			result.add("blood");
			result.add("sun");
			result.add("bat");
			result.add("book");
			result.add("power");
			result.add("speed");
			result.add("jump");
			result.add("nightvision");
			result.add("infect");
			result.add("accept");
			result.add("shriek");
			return result;
		}
		else if(args.length >= 2)
		{
			switch(args[0].toLowerCase())
			{
				case "admin":
				case "a":
					if(args.length == 2)
					{
						result.add("cure");
						result.add("infect");
						result.add("turn");
						result.add("save");
						result.add("reload");
					}
					else if(args.length == 3)
					{
						if(args[1].equalsIgnoreCase("save")){
							result.add("");
						}
						else if(args[1].equalsIgnoreCase("reload")){
							result.add("data");
							result.add("config");
						}
					}
					else if(args.length >= 4)
					{
						// Past the last parameter "" is returned to stop name suggestions.
						result.add("");
					}
					break;
				case "blood":
				case "bl":
					if(args.length == 3)
					{
						result.add("0");
						result.add("10");
						result.add("20");
					}
					else if(args.length >= 4)
					{
						result.add("");
					}
					break;
				case "sun":
				case "s":
					if(args.length == 3)
					{
						result.add("0");
						result.add("50");
						result.add("100");
					}
					else if(args.length >= 4)
					{
						result.add("");
					}
					break;
				case "book":
					result.add("");
					break;
				case "bat":
				case "b":
					result.add("");
					break;
				case "power":
				case "pow":
				case "p":
					if(args.length == 2)
					{
						result.add("true");
						result.add("false");
						result.add("speed");
						result.add("jump");
						result.add("nightvision");
					}
					else if(args.length == 3)
					{
						if(args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false"))
						{
							result.add("");
						}
						else
						{
							result.add("true");
							result.add("false");
						}
					}
					else
					{
						result.add("");
					}
					break;
				case "speed":
				case "sp":
					result.add("");
					break;
				case "jump":
				case "j":
					result.add("");
					break;
				case "nightvision":
				case "nv":
				case "n":
					result.add("");
					break;
				case "infect":
				case "i":
					// At length 2 nothing is added, so the player argument falls back to player
					// names; later positions are blocked with "".
					if(args.length >= 3)
					{
						result.add("");
					}
					break;
				case "accept":
				case "ac":
					result.add("");
					break;
				case "shriek":
				case "sh":
					result.add("");
					break;
				default:
					break;
			}

			// An empty list becomes null rather than being returned, which hands completion back
			// to Bukkit.
			if(result.size() > 0)
			{
				return result;
			}
		}

		// Also reached when args is empty.
		return null;
	}
	
	
}
