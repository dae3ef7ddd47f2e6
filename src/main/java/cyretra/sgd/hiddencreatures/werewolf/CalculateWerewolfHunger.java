package cyretra.sgd.hiddencreatures.werewolf;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

/**
 * CalculateWerewolfHunger is a bukkit runnable that  allows players to eventually
 * become too hungry to use their werewolf form
 */
public class CalculateWerewolfHunger extends BukkitRunnable {
    @Override
    public void run() {
        HiddenCreatures.werewolfList.forEach((uuid, werewolf) -> {
            //Check if player is transformed
            if (werewolf.isTransformed()) {
                Player player = Bukkit.getPlayer(UUID.fromString(uuid));
                // Creative and spectator players are skipped because they have no hunger.
                if (player.getGameMode().equals(GameMode.SURVIVAL) || player.getGameMode().equals(GameMode.ADVENTURE)) {
                    //Check if player does not have any saturation left
                    if (player.getFoodLevel() > 0 && player.getSaturation() == 0) {
                        player.setFoodLevel(player.getFoodLevel() - 1);
                    }
                }
            }
        });
    }
}
