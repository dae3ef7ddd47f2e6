/*
 * Lets a player with the werewolf or admin permission howl: it plays the wolf howl sound at their
 * location and puffs smoke at about head height. Any sender without that permission, or any sender
 * that is not a player, only gets a chat message.
 */
package cyretra.sgd.hiddencreatures.commands.werewolfCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class WerewolfHowlCommand {
    public static boolean onCommand(CommandSender sender, Command command, String label, String[] strings) {
        if (sender instanceof Player) {
            if (sender.hasPermission("hiddencreatures.werewolf") || sender.hasPermission("hiddencreatures.admin")) {
                Player player = ((Player) sender).getPlayer();
                // The sound plays at default volume and pitch at the player's position in their
                // world, so nearby players hear it too.
                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WOLF_HOWL, 1f, 1.00f);
                Location location = player.getLocation();
                // Ten particles at 1.65 blocks above the feet, spread 0.25 sideways and 0.125
                // vertically, with a speed of 0.01 so they barely drift.
                player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location.getX(), location.getY() + 1.65, location.getZ(), 10, 0.25, 0.125, 0.25, 0.01);
            } else {
                sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_no_permission);
            }
        } else {
            sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_not_player);
        }
        return true;
    }
}
