/*
 * Routes the /vp command. With no arguments it prints a help list sized to the sender's
 * permission. Otherwise it matches the first argument, case-insensitively and with short aliases,
 * to a handler class and passes that handler the whole unchanged argument array, so each handler
 * reads its own options from index 1 on. The admin branch dispatches a second time on the second
 * argument. Tab completion mirrors the same alias table, suggesting words per position without
 * filtering by what has been typed, and onCommand always returns true.
 */
package cyretra.sgd.hiddencreatures.commands.vampireCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabExecutor;

import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminCureCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminFilesCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminInfectCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminTurnCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.CheckCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.GetBookCommand;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class MainVampireCommand implements TabExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {
			// Admins and the console get every subcommand in the help, including admin, check,
			// blood and sun; the console qualifies even without the permission node.
			if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						"&8-=&7&lHidden Creatures &4&lVampires&8=-\n"
						+ "&6Admin&e: " + HandleLanguages.help_admin + "\n"
						+ "&6Check&e: " + HandleLanguages.help_check + "\n"
						+ "&6Blood&e: " + HandleLanguages.help_blood + "\n"
						+ "&6Sun&e: " + HandleLanguages.help_sun + "\n"
						+ "&6Book&e: " + HandleLanguages.help_book_vampire + "\n"
						+ "&6Transform&e: " + HandleLanguages.help_transform_vampire + "\n"
						+ "&6Power&e: " + HandleLanguages.help_power + "\n"
						+ "&6Speed&e: " + HandleLanguages.help_speed + "\n"
						+ "&6Jump&e: " + HandleLanguages.help_jump + "\n"
						+ "&6Nightvision&e: " + HandleLanguages.help_nightvision + "\n"
						+ "&6Infect&e: " + HandleLanguages.help_infect + "\n"
						+ "&6Accept&e: " + HandleLanguages.help_accept + "\n"
						+ "&6Shriek&e: " + HandleLanguages.help_shriek));  
			} else {
				// Senders with only the vampire node see just the player-facing subcommands; a
				// sender with neither node gets no reply at all.
				if (sender.hasPermission("hiddencreatures.vampire")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							"&8-=&7&lHidden Creatures &4&lVampires&8=-\n"
							+ "&6Book&e: " + HandleLanguages.help_book_vampire + "\n"
							+ "&6Transform&e: " + HandleLanguages.help_transform_vampire + "\n"
							+ "&6Power&e: " + HandleLanguages.help_power + "\n"
							+ "&6Speed&e: " + HandleLanguages.help_speed + "\n"
							+ "&6Jump&e: " + HandleLanguages.help_jump + "\n"
							+ "&6Nightvision&e: " + HandleLanguages.help_nightvision + "\n"
							+ "&6Infect&e: " + HandleLanguages.help_infect + "\n"
							+ "&6Accept&e: " + HandleLanguages.help_accept + "\n"
							+ "&6Shriek&e: " + HandleLanguages.help_shriek));
				}
			}
		} else {
			// Lower-casing lets aliases match in any case, e.g. "/vp SP" reaches speedCommand.
			// Handlers receive args including args[0], so their own length checks count the
			// subcommand word as 1.
			switch (args[0].toLowerCase()) {
				case "a":
				case "admin":
					adminCommand(sender, command, label, args);
					break;
				case "c":
				case "check":
					CheckCommand.onCommand(sender, command, label, args);
					break;
				case "b":
				case "blood":
					BloodValueCommand.onCommand(sender, command, label, args);
					break;
				case "s":
				case "sun": 
					SunValueCommand.onCommand(sender, command, label, args);
					break;
				// book has no short alias here; "b" already goes to blood.
				case "book":
					GetBookCommand.onCommand(sender, command, label, args);
					break;
				case "t":
				case "transform":
				case "trans": 
					BatCommand.onCommand(sender, command, label, args);
					break;
				case "p":
				case "power":
				case "pow":
					PowerCommand.onCommand(sender, command, label, args);
					break;
				// Speed, jump and nightvision go straight to the single-power toggles in
				// PowerCommand, so "/vp sp" behaves like "/vp power speed".
				case "sp":
				case "speed":
					PowerCommand.speedCommand(sender, command, label, args);
					break;
				case "j":
				case "jump":
					PowerCommand.jumpCommand(sender, command, label, args);
					break;
				case "n":
				case "nv":
				case "nightvision":
					PowerCommand.nightvisionCommand(sender, command, label, args);
					break;
				case "i":
				case "infect":
					VampireInfectCommand.onCommand(sender, command, label, args);
					break;
				case "ac":
				case "accept": 
					AcceptVampireOfferCommand.onCommand(sender, command, label, args);
					break;
				case "sh":
				case "shriek":
					VampireShriekCommand.onCommand(sender, command, label, args);
					break;
				default:
					// Unknown subcommands, e.g. "/vp x", get a hint that points back to /vp, where
					// the help list is shown.
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_unkown + " /vp " + HandleLanguages.help_type_for_help);
			}
		}
		return true;
	}

	/**
	 * Second-level dispatch for "/vp admin ...": args[1] selects the action and the full array is
	 * forwarded, so a target player, if given, sits at args[2]. This method does no permission
	 * check of its own.
	 */
	private void adminCommand(CommandSender sender, Command command, String label, String[] args) {
		String usageMessage = "/vp admin <cure|infect|turn|save|reload> [<player>]";
		// A bare "/vp admin" with no action only prints the usage line.
		if (args.length == 1) {
			sender.sendMessage(ChatColor.YELLOW + usageMessage);
		} else {
			switch (args[1].toLowerCase()) {
				case "c":
				case "cure":
					AdminCureCommand.onCommand(sender, command, label, args);
					break;
				case "i": 
				case "infect":
					AdminInfectCommand.onCommand(sender, command, label, args);
					break;
				case "t": 
				case "turn":
					AdminTurnCommand.onCommand(sender, command, label, args);
					break;
				case "s":
				case "save":
				// save and reload share one handler; args[1] still carries which of them was
				// typed.
				case "r":
				case "reload":
					AdminFilesCommand.onCommand(sender, command, label, args);
					break;
				default:
					sender.sendMessage(ChatColor.YELLOW + usageMessage);
			}
		}
	}

	@Override
	public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
		List<String> result = new ArrayList<String>();
		// The first word always gets the full list, even for senders who lack the permission to
		// use admin, check, blood or sun.
		if (args.length == 1) {
			result.add("admin");
			result.add("check");
			result.add("blood");
			result.add("sun");
			result.add("transform");
			result.add("book");
			result.add("power");
			result.add("speed");
			result.add("jump");
			result.add("nightvision");
			result.add("infect");
			result.add("accept");
			result.add("shriek");
			return result;
		} else if (args.length >= 2) {
			switch (args[0].toLowerCase()) {
				case "a":
				case "admin":
					if (args.length == 2) {
						result.add("cure");
						result.add("infect");
						result.add("turn");
						result.add("save");
						result.add("reload");
					} else if (args.length == 3 && args[1].equalsIgnoreCase("save")) {
						result.add("");
					} else if (args.length == 3 && args[1].equalsIgnoreCase("reload")) {
						result.add("data");
						result.add("config");
					} else if (args.length >= 4) {
						result.add("");
					}
					break;
				case "c":
				case "check":
					// Position 2 adds nothing and so returns null, which offers player names;
					// later positions are blanked.
					if (args.length > 2) {
						result.add("");
					}
					break;
				case "b":
				case  "blood":
					// Position 3 is the amount, offered as 0, 10 or 20; position 2 returns null so
					// a player name is suggested.
					if (args.length == 3) {
						result.add("0");
						result.add("10");
						result.add("20");
					} else if (args.length >= 4) {
						result.add("");
					}
					break;
				case "s":
				case "sun": 
					// The suggested amounts 0, 50 and 100 stay within the cap of 100 that
					// SunValueCommand applies.
					if (args.length == 3) {
						result.add("0");
						result.add("50");
						result.add("100");
					} else if (args.length >= 4) {
						result.add("");
					}
					break;
				case "book":
					result.add("");
					break;
				case "t":
				case "transform":
				case "trans": 
					result.add("");
					break;
				case "p":
				case "pow":
				case "power":
					if (args.length == 2) {
						result.add("true");
						result.add("false");
						result.add("speed");
						result.add("jump");
						result.add("nightvision");
					} else if (args.length == 3 && (!args[1].equalsIgnoreCase("true") && !args[1].equalsIgnoreCase("false"))) {
						result.add("true");
						result.add("false");
					} else {
						result.add("");
					}
					break;
				case "sp":
				case "speed":
					result.add("");
					break;
				case "j":
				case "jump":
					result.add("");
					break;
				case "n":
				case "nv":
				case "nightvision":
					result.add("");
					break;
				case "i":
				case "infect":
					// Position 2 returns null to offer player names; later positions are blanked.
					if (args.length >= 3) {
						result.add("");
					}
					break;
				case "ac":
				case "accept":
					result.add("");
					break;
				case "sh":
				case "shriek":
					result.add("");
					break;
				default:
			}
			// Cases that added nothing, including unknown subcommands, skip this and return null.
			if (result.size() > 0) {
				return result;
			}
		}
		return null;
	}
}
