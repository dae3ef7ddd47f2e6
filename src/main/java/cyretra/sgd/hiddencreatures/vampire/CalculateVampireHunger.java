/*
 * Drains blood from each online vampire in survival or adventure mode on every run, flooring it at
 * 0 and then refreshing the food display. Other game modes neither lose blood nor get a food
 * refresh.
 */
package cyretra.sgd.hiddencreatures.vampire;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class CalculateVampireHunger extends BukkitRunnable {

    @Override
    public void run() {
        for (String playerUUID : HiddenCreatures.vampireList.keySet()) {

            Player vamp = Bukkit.getPlayer(UUID.fromString(playerUUID));
            if (vamp == null) {
                continue;
            }
            if (vamp.getGameMode().equals(GameMode.SURVIVAL) || vamp.getGameMode().equals(GameMode.ADVENTURE)) {
                Vampire vampire = HiddenCreatures.vampireList.get(playerUUID);
                double bloodLoss;
                // bats get hungry faster
                if (vampire.isTransformed()) {
                    bloodLoss = 0.03;
                } else {
                    bloodLoss = 0.01;
                }

                // Below 0.01 blood (or 0.03 for a bat), the value is set to exactly 0 instead of
                // going negative.
                if (vampire.getBloodValue() - bloodLoss < 0) {
                    vampire.setBloodValue(0);
                } else vampire.setBloodValue(vampire.getBloodValue() - bloodLoss);
                HiddenCreatures.instance.updateFoodOfPlayer(playerUUID);
            }
        }
    }
}
