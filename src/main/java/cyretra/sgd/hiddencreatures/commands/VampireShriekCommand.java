/*
 * Plays a ghast-hurt sound and a small smoke puff at the sender's position for players holding the
 * vampire or admin permission. It does not check isVampire, and the console is refused.
 */
package cyretra.sgd.hiddencreatures.commands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VampireShriekCommand{

	public static boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			if(sender.hasPermission("hiddencreatures.vampire") || sender.hasPermission("hiddencreatures.admin")) {
				Player player = ((Player) sender).getPlayer();
				// A volume of 1.35, above 1.0, lets the sound be heard farther than the default
				// range; pitch 1 is normal.
				player.getWorld().playSound(player.getLocation(), Sound.ENTITY_GHAST_HURT, 1.35f, 1f);
				Location location = player.getLocation();
				// Ten smoke particles centered 1.65 blocks above the feet, near head height,
				// spread by offsets 0.25, 0.125 and 0.25 on x, y and z, with speed 0.01.
				player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location.getX(), location.getY() + 1.65, location.getZ(), 10, 0.25, 0.125, 0.25, 0.01);
			}
			else {
				sender.sendMessage(ChatColor.YELLOW + "You don't have permission to use this command!");
			}
		}
		else sender.sendMessage(ChatColor.YELLOW + "You need to be a player in order to use this command!");
		return true;
	}
	
}
