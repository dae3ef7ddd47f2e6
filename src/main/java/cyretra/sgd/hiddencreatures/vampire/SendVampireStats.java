/*
 * A scheduler task that, on each run, shows every online vampire their current blood and sun
 * values on the action bar, each rounded by the plugin's roundValue. It walks the keys of
 * HiddenCreatures.vampireList and looks each player up by UUID, skipping vampires who are offline.
 */
package cyretra.sgd.hiddencreatures.vampire;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class SendVampireStats extends BukkitRunnable {

    @Override
    public void run() {
        for (String playerUUID : HiddenCreatures.vampireList.keySet()) {

            // UUID.fromString throws on a key that is not a valid UUID string, which would end
            // this run before the remaining vampires are updated.
            Player vamp = Bukkit.getPlayer(UUID.fromString(playerUUID));
            if (vamp != null) {
                Vampire vampire = HiddenCreatures.vampireList.get(playerUUID);
                // blood and sun on the action bar
                vamp.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(
                        ChatColor.GRAY + HandleLanguages.vampire_value_blood + ": " + ChatColor.RED + HiddenCreatures.instance.roundValue(vampire.getBloodValue()) + " " +
                        ChatColor.GRAY + HandleLanguages.vampire_value_sun + ": " + ChatColor.RED + HiddenCreatures.instance.roundValue(vampire.getSunValue())));
            }
        }
    }
}
