/*
 * Turns the speed, jump and night-vision effects on and off for the player who runs the command,
 * either all three together or one at a time. Each change goes through a give or remove helper
 * that messages the player, adds or removes the potion effect and records the new state on the
 * player's entry in HiddenCreatures.vampireList. That stored flag, not the effect the player
 * currently has, decides what the next toggle does. Every entry point checks permission, that the
 * sender is a Player and isVampire for its UUID before calling the helpers, which look the entry
 * up without checking.
 */
package cyretra.sgd.hiddencreatures.commands.vampireCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class PowerCommand {
	
	/**
	 * Built once when the class loads, so it captures whatever
	 * HandleLanguages.command_invalid_arguments holds at that moment; a later reassignment of that
	 * field is not reflected here.
	 */
	private static String usageMessage = HandleLanguages.command_invalid_arguments + " Use /vp power [speed|jump|nightvision] [<true|false>]";

	/**
	 * Handles "/vp power" with args[0] as the subcommand word. One word toggles all powers; two
	 * words either set all of them (true or false) or toggle one power; three words set one power
	 * explicitly. Senders lacking both nodes, and any form with four or more words, get no reply.
	 */
	public static boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The console passes this permission gate but is then refused with command_not_player in
		// each branch.
		if (sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if (args.length == 1) {
				if (sender instanceof Player) {
					String uuid = ((Player) sender).getUniqueId().toString();
					if (HiddenCreatures.instance.isVampire(uuid)) {
						// The all-powers state comes from amountOn() on the stored entry; e.g.
						// when it reports on, "/vp power" removes all three effects, otherwise it
						// gives all three.
						if (HiddenCreatures.vampireList.get(uuid).amountOn()) {
							removeAll((Player) sender, uuid);
						} else {
							giveAll((Player) sender, uuid);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
					}
				} else if (sender instanceof ConsoleCommandSender) {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
				}
			}
			if (args.length == 2) {
				if (sender instanceof Player) {
					String uuid = ((Player) sender).getUniqueId().toString();
					if (HiddenCreatures.instance.isVampire(uuid)) {
						if (args[1].equalsIgnoreCase("true")) {
							giveAll((Player) sender, uuid);
						} else if (args[1].equalsIgnoreCase("false")) {
							removeAll((Player) sender, uuid);
						} else if (args[1].equalsIgnoreCase("speed") || args[1].equalsIgnoreCase("s")) {
							if (HiddenCreatures.vampireList.get(uuid).hasSpeed()) {
								removeSpeed((Player) sender, uuid);
							} else {
								giveSpeed((Player) sender, uuid);
							}
						} else if (args[1].equalsIgnoreCase("jump") || args[1].equalsIgnoreCase("j")) {
							if (HiddenCreatures.vampireList.get(uuid).hasJump()) {
								removeJump((Player) sender, uuid);
							} else {
								giveJump((Player) sender, uuid);
							}
						} else if (args[1].equalsIgnoreCase("nightvision") || args[1].equalsIgnoreCase("nv")) {
							if (HiddenCreatures.vampireList.get(uuid).hasNightvision()) {
								removeNightvision((Player) sender, uuid);
							} else {
								giveNightvision((Player) sender, uuid);
							}
						} else {
							sender.sendMessage(ChatColor.YELLOW + usageMessage);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
					}
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
				}
			} else if (args.length == 3) {
				if (sender instanceof Player) {
					String uuid = ((Player) sender).getUniqueId().toString();
					if (HiddenCreatures.instance.isVampire(uuid)) {
						if (args[1].equalsIgnoreCase("speed") || args[1].equalsIgnoreCase("s")) {
							if (args[2].equalsIgnoreCase("false")) {
								removeSpeed((Player) sender, uuid);
							} else if (args[2].equalsIgnoreCase("true")) {
								giveSpeed((Player) sender, uuid);
							} else {
								sender.sendMessage(ChatColor.YELLOW + usageMessage);
							}
						} else if (args[1].equalsIgnoreCase("jump") || args[1].equalsIgnoreCase("j")) {
							if (args[2].equalsIgnoreCase("false")) {
								removeJump((Player) sender, uuid);
							} else if (args[2].equalsIgnoreCase("true")) {
								giveJump((Player) sender, uuid);
							} else {
								sender.sendMessage(ChatColor.YELLOW + usageMessage);
							}
						} else if (args[1].equalsIgnoreCase("nightvision") || args[1].equalsIgnoreCase("nv")) {
							if (args[2].equalsIgnoreCase("false")) {
								removeNightvision((Player) sender, uuid);
							} else if (args[2].equalsIgnoreCase("true")) {
								giveNightvision((Player) sender, uuid);
							} else {
								sender.sendMessage(ChatColor.YELLOW + usageMessage);
							}
						} else {
							sender.sendMessage(ChatColor.YELLOW + usageMessage);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
					}
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
				}
			}
		}

		return true;
	}

	/**
	 * Adds speed at amplifier 0 (level I) as an ambient effect without particles, for 99999999
	 * ticks. At 20 ticks per second that is about 58 days, so it lasts until removed. The stored
	 * flag is then set so later toggles see speed as on.
	 */
	public static void giveSpeed(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Speed: &a" +  HandleLanguages.transform_enabled));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 0, true, false));
		HiddenCreatures.vampireList.get(uuid).setSpeed(true);
	}

	/**
	 * Same pattern as giveSpeed, for the jump effect and the jump flag.
	 */
	public static void giveJump(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Jump: &a" +  HandleLanguages.transform_enabled));
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 0, true, false));
		HiddenCreatures.vampireList.get(uuid).setJump(true);
	}

	/**
	 * Same pattern as giveSpeed, for night vision and its flag.
	 */
	public static void giveNightvision(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Nightvision: &a" +  HandleLanguages.transform_enabled));
		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 0, true, false));
		HiddenCreatures.vampireList.get(uuid).setNightvision(true);
	}

	/**
	 * Removes the effect by type, which clears any speed effect the player has, whatever applied
	 * it, then clears the stored flag.
	 */
	public static void removeSpeed(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Speed: &c" +  HandleLanguages.transform_disabled));
		player.removePotionEffect(PotionEffectType.SPEED);;
		HiddenCreatures.vampireList.get(uuid).setSpeed(false);
	}

	public static void removeJump(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Jump: &c" +  HandleLanguages.transform_disabled));
		player.removePotionEffect(PotionEffectType.JUMP);
		HiddenCreatures.vampireList.get(uuid).setJump(false);
	}

	public static void removeNightvision(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Nightvision: &c" +  HandleLanguages.transform_disabled));
		player.removePotionEffect(PotionEffectType.NIGHT_VISION);
		HiddenCreatures.vampireList.get(uuid).setNightvision(false);
	}

	/**
	 * Applies all three effects in one call and sends a single Powers message instead of three.
	 * The stored state is updated through togglePowers(true), not through the individual setters.
	 */
	public static void giveAll(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Powers: &a" +  HandleLanguages.transform_enabled));
		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 0, true, false));
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 0, true, false));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 0, true, false));
		HiddenCreatures.vampireList.get(uuid).togglePowers(true);
	}

	/**
	 * Mirror of giveAll: it removes all three effect types whatever applied them and records the
	 * off state through togglePowers(false).
	 */
	public static void removeAll(Player player, String uuid) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				"&7Powers: &c" +  HandleLanguages.transform_disabled));
		player.removePotionEffect(PotionEffectType.NIGHT_VISION);
		player.removePotionEffect(PotionEffectType.JUMP);
		player.removePotionEffect(PotionEffectType.SPEED);
		HiddenCreatures.vampireList.get(uuid).togglePowers(false);
	}

	/**
	 * Toggle-only entry for "/vp speed"; extra words after the subcommand are ignored. args.length
	 * is at least 1 whenever this is reached through the /vp dispatcher.
	 */
	public static void speedCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if (args.length >= 1) {
				if (sender instanceof Player) {
					String uuid = ((Player) sender).getUniqueId().toString();
					if (HiddenCreatures.instance.isVampire(uuid)) {
						if (HiddenCreatures.vampireList.get(uuid).hasSpeed()) {
							removeSpeed((Player) sender, uuid);
						} else {
							giveSpeed((Player) sender, uuid);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
					}
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
				}
			}
		}
	}

	/**
	 * Same flow as speedCommand, driven by hasJump().
	 */
	public static void jumpCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if (args.length >= 1) {
				if (sender instanceof Player) {
					String uuid = ((Player) sender).getUniqueId().toString();
					if (HiddenCreatures.instance.isVampire(uuid)) {
						if (HiddenCreatures.vampireList.get(uuid).hasJump()) {
							removeJump((Player) sender, uuid);
						} else {
							giveJump((Player) sender, uuid);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
					}
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
				}
			}
		}
	}

	/**
	 * Same flow as speedCommand, driven by hasNightvision().
	 */
	public static void nightvisionCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if (args.length >= 1) {
				if (sender instanceof Player) {
					String uuid = ((Player) sender).getUniqueId().toString();
					if (HiddenCreatures.instance.isVampire(uuid)) {
						if (HiddenCreatures.vampireList.get(uuid).hasNightvision()) {
							removeNightvision((Player) sender, uuid);
						} else {
							giveNightvision((Player) sender, uuid);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_vampire);
					}
				} else {
					sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
				}
			}
		}
	}
}
