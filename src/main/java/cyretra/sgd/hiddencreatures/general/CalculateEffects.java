/*
 * A repeating task that punishes online vampires according to their sun value. At 50 or more they
 * get mining fatigue. At 90 or more they also catch fire, take damage and are forced out of bat
 * form.
 */
package cyretra.sgd.hiddencreatures.general;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.vampire.BatCode;
import cyretra.sgd.hiddencreatures.vampire.Vampire;

public class CalculateEffects extends BukkitRunnable {
    
    @Override
    public void run() {
        for (String playerUUID : HiddenCreatures.vampireList.keySet()) {
            Player player = Bukkit.getPlayer(UUID.fromString(playerUUID));
            Vampire vampirePlayer = HiddenCreatures.vampireList.get(playerUUID);
            if (player != null) {
                // The 100-tick duration is about five seconds, so the fatigue fades unless it is
                // reapplied. A vampire at 95 gets both this and the burning below.
                if (vampirePlayer.getSunValue() >= 50) {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 100, 0, true, false));
                }
                if (vampirePlayer.getSunValue() >= 90) {
                    player.setFireTicks(100);
                    // 2 damage points is one heart, dealt on top of the fire.
                    player.damage(2);
                    if (vampirePlayer.isTransformed()) {
                        BatCode.turnBat(player,false);//turn from bat to human
                    }
                }
            }
        }
    }
}
