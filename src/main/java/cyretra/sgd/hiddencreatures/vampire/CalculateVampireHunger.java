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
                double calc;
                // bats get hungry faster
                if (vampire.isTransformed()) {
                    calc = 0.03;
                } else {
                    calc = 0.01;
                }

                if (vampire.getBloodValue() - calc < 0) {
                    vampire.setBloodValue(0);
                } else vampire.setBloodValue(vampire.getBloodValue() - calc);
                HiddenCreatures.instance.updateFoodOfPlayer(playerUUID);
            }
        }
    }
}
