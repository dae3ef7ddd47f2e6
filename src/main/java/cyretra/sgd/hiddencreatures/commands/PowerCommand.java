/*
 * Lets a vampire player switch speed, jump and night vision on or off, either all together or one
 * at a time. Each entry point checks permission, then that the sender is a Player, then
 * HiddenCreatures.instance.isVampire for the player's UUID string. Only after that does it read
 * HiddenCreatures.vampireList.get(UUID). The give and remove helpers change both the live potion
 * effect and the flag kept on that vampire entry, so the two stay in step. onCommand handles "/vp
 * power" with up to two extra words, while speedCommand, jumpCommand and nightvisionCommand serve
 * the shortcut subcommands and always toggle.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class PowerCommand{

	/**
	 * Shared by every invalid-argument reply in onCommand; it shows the long forms, though "s",
	 * "j" and "nv" are accepted too.
	 */
	private static String usageMessage = "Invalid arguments! Use /vp power [speed|jump|nightvision] [<true|false>]";
	
	/**
	 * args[0] is the subcommand word, so a length of 1 means "/vp power" alone, 2 adds a mode or
	 * power name, and 3 adds an explicit true/false. The console passes the permission test but is
	 * turned away at the Player check.
	 */
	public static boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if(args.length == 1) {
				if(sender instanceof Player) {
					String UUID = ((Player) sender).getUniqueId().toString();
					// The vampireList lookup follows this check, so map entries are read only for
					// players that isVampire accepts.
					if(HiddenCreatures.instance.isVampire(UUID)) {
						// With no option all powers flip as a group: when amountOn() reports true
						// every power is removed, otherwise every power is granted, whatever the
						// individual flags are.
						if(HiddenCreatures.vampireList.get(UUID).amountOn()) {
							removeAll(((Player) sender), UUID);
						}
						else {
							giveAll(((Player) sender), UUID);
						}
					}
					else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
				}
				else if(sender instanceof ConsoleCommandSender) sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");

			}
			if(args.length == 2) {
				if(sender instanceof Player) {
					String UUID = ((Player) sender).getUniqueId().toString();
					if(HiddenCreatures.instance.isVampire(UUID)) {
						// "true" and "false" force all powers on or off, and a power name toggles
						// just that power from its stored flag; for example "/vp power jump" with
						// hasJump() true calls removeJump.
						if(args[1].equalsIgnoreCase("true")) giveAll(((Player) sender), UUID);
						else if(args[1].equalsIgnoreCase("false")) removeAll(((Player) sender), UUID);
						else if(args[1].equalsIgnoreCase("speed") || args[1].equalsIgnoreCase("s")) {
							if(HiddenCreatures.vampireList.get(UUID).hasSpeed()) {
								removeSpeed((Player) sender, UUID);
							}
							else {
								giveSpeed(((Player) sender), UUID);
							}
						}
						else if(args[1].equalsIgnoreCase("jump") || args[1].equalsIgnoreCase("j")) {
							if(HiddenCreatures.vampireList.get(UUID).hasJump()) {
								removeJump((Player) sender, UUID);
							}
							else {
								giveJump(((Player) sender), UUID);
							}
						}
						else if(args[1].equalsIgnoreCase("nightvision") || args[1].equalsIgnoreCase("nv")) {
							if(HiddenCreatures.vampireList.get(UUID).hasNightvision()) {
								removeNightvision((Player) sender, UUID);
							}
							else {
								giveNightvision(((Player) sender), UUID);
							}
						}
						else sender.sendMessage(ChatColor.YELLOW + usageMessage);
					}
					else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
				}
				else sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");

			}
			else if(args.length == 3) {
				if(sender instanceof Player) {
					String UUID = ((Player) sender).getUniqueId().toString();
					if(HiddenCreatures.instance.isVampire(UUID)) {
						// With a value given, the power is set rather than toggled, so "/vp power
						// speed true" while speed is already on re-applies the effect and leaves
						// the flag true.
						if((args[1].equalsIgnoreCase("speed") || args[1].equalsIgnoreCase("s"))) {
							if(args[2].equalsIgnoreCase("false")) {
								removeSpeed((Player) sender, UUID);
							}
							else if(args[2].equalsIgnoreCase("true")) {
								giveSpeed(((Player) sender), UUID);
							}
							else{
								sender.sendMessage(ChatColor.YELLOW + usageMessage);
							}
						}
						else if((args[1].equalsIgnoreCase("jump") || args[1].equalsIgnoreCase("j"))) {
							if(args[2].equalsIgnoreCase("false")) {
								removeJump((Player) sender, UUID);
							}
							else if(args[2].equalsIgnoreCase("true")) {
								giveJump(((Player) sender), UUID);
							}
							else{
								sender.sendMessage(ChatColor.YELLOW + usageMessage);
							}
						}
						else if((args[1].equalsIgnoreCase("nightvision") || args[1].equalsIgnoreCase("nv"))) {
							if(args[2].equalsIgnoreCase("false")) {
								removeNightvision((Player) sender, UUID);
							}
							else if(args[2].equalsIgnoreCase("true")) {
								giveNightvision(((Player) sender), UUID);
							}
							else{
								sender.sendMessage(ChatColor.YELLOW + usageMessage);
							}
						}

					}
					else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
				}
				else sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");

			}
		}
		return true;
	}
	
	/**
	 * Duration is in ticks: 99999999 ticks at 20 per second is about 5,000,000 seconds, close to
	 * 58 days, so the effect lasts until removed for practical purposes. Amplifier 0 is level I,
	 * and the last two arguments mark the effect ambient and hide its particles.
	 */
	public static void giveSpeed(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Speed: &aOn"));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,	99999999, 0, true, false));
		// The toggles later read this flag through hasSpeed(), so it has to be written together
		// with the effect.
		HiddenCreatures.vampireList.get(UUID).setSpeed(true);
	}
	
	public static void giveJump(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Jump: &aOn"));
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,	99999999, 0, true, false));
		HiddenCreatures.vampireList.get(UUID).setJump(true);
	}
	
	public static void giveNightvision(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Nightvision: &aOn"));
		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,	99999999, 0, true, false));
		HiddenCreatures.vampireList.get(UUID).setNightvision(true);
	}
	
	/**
	 * removePotionEffect drops any speed effect of that type, including one from another source,
	 * not only the one added by giveSpeed.
	 */
	public static void removeSpeed(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Speed: &cOff"));
		player.removePotionEffect(PotionEffectType.SPEED);
		HiddenCreatures.vampireList.get(UUID).setSpeed(false);
	}
	
	public static void removeJump(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Jump: &cOff"));
		player.removePotionEffect(PotionEffectType.JUMP);
		HiddenCreatures.vampireList.get(UUID).setJump(false);
	}
	
	public static void removeNightvision(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Nightvision: &cOff"));
		player.removePotionEffect(PotionEffectType.NIGHT_VISION);
		HiddenCreatures.vampireList.get(UUID).setNightvision(false);
	}
	
	/**
	 * Adds all three effects with the same settings as the single helpers, then records the change
	 * through togglePowers(true) rather than the three setters.
	 */
	public static void giveAll(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Powers: &aOn"));
		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,			99999999, 0, true, false));
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,					99999999, 0, true, false));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,					99999999, 0, true, false));
		HiddenCreatures.vampireList.get(UUID).togglePowers(true);
	}
	
	/**
	 * Removes all three effect types, then records the change through togglePowers(false).
	 */
	public static void removeAll(Player player, String UUID) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Powers: &cOff"));
		player.removePotionEffect(PotionEffectType.NIGHT_VISION);
		player.removePotionEffect(PotionEffectType.JUMP);
		player.removePotionEffect(PotionEffectType.SPEED);
		HiddenCreatures.vampireList.get(UUID).togglePowers(false);
	}
	
	/**
	 * Toggle-only shortcut behind "/vp speed". Extra words after the subcommand are ignored, and
	 * because the dispatcher always supplies args[0], the length test passes on that path. A
	 * sender without either permission who is not the console gets no reply.
	 */
	public static void speedCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if(args.length >= 1){
				if(sender instanceof Player) {
					String UUID = ((Player) sender).getUniqueId().toString();
					if(HiddenCreatures.instance.isVampire(UUID)) {
						if(HiddenCreatures.vampireList.get(UUID).hasSpeed()) {
							removeSpeed((Player) sender, UUID);
						}
						else {
							giveSpeed(((Player) sender), UUID);
						}
					}
					else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
				}
				else sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
			}
		}
	}
	
	/**
	 * Same flow as speedCommand, but for jump, reading hasJump() to choose the direction.
	 */
	public static void jumpCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if(args.length >= 1){
				if(sender instanceof Player) {
					String UUID = ((Player) sender).getUniqueId().toString();
					if(HiddenCreatures.instance.isVampire(UUID)) {
						if(HiddenCreatures.vampireList.get(UUID).hasJump()) {
							removeJump(((Player) sender), UUID);
						}
						else {
							giveJump(((Player) sender), UUID);
						}
					}
					else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
				}
				else sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
			}
		}
	}
	
	/**
	 * Same flow as speedCommand, but for night vision, reading hasNightvision() to choose the
	 * direction.
	 */
	public static void nightvisionCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
			if(args.length >= 1){
				if(sender instanceof Player) {
					String UUID = ((Player) sender).getUniqueId().toString();
					if(HiddenCreatures.instance.isVampire(UUID)) {
						if(HiddenCreatures.vampireList.get(UUID).hasNightvision()) {
							removeNightvision(((Player) sender), UUID);
						}
						else {
							giveNightvision(((Player) sender), UUID);
						}
					}
					else sender.sendMessage(ChatColor.YELLOW + "You need to be a vampire in order to use this command!");
				}
				else sender.sendMessage(ChatColor.YELLOW + "You need to be a player to use this command!");
			}
		}
	}
	
}
