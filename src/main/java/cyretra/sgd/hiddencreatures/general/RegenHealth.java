/*
 * Heals each online, living vampire by spending its stored blood at 0.35 blood per health point,
 * then refreshes its food display through updateFoodOfPlayer. A run heals at most one point: a
 * whole point when one is missing and affordable, otherwise whatever fraction is missing or
 * whatever the blood covers.
 */
package cyretra.sgd.hiddencreatures.general;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class RegenHealth extends BukkitRunnable {

    @Override
    public void run() {
        for (String playerUUID : HiddenCreatures.vampireList.keySet()) {

            Player vamp = Bukkit.getPlayer(UUID.fromString(playerUUID));
            // Offline vampires (getPlayer returns null) and dead ones are skipped, so their blood
            // is not touched.
            if (vamp != null && !vamp.isDead()) {
                try {
                    // each health point healed costs 0.35 blood
                    double missingHealth = vamp.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue() - vamp.getHealth();
                    if (missingHealth >= 1 && HiddenCreatures.vampireList.get(playerUUID).getBloodValue() >= 0.35) {
                        vamp.setHealth(vamp.getHealth() + 1.0);
                        HiddenCreatures.vampireList.get(playerUUID).setBloodValue(HiddenCreatures.instance.roundValue(HiddenCreatures.vampireList.get(playerUUID).getBloodValue() - 0.35));
                        HiddenCreatures.instance.updateFoodOfPlayer(playerUUID);
                    } else {
                        // Reached when less than one point is missing or blood is below 0.35; this
                        // check leaves vampires already at full health alone.
                        if (vamp.getHealth() != vamp.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()) {
                            // Example: 0.6 missing health needs 0.21 blood, so a vampire with 0.3
                            // blood is set to max and keeps 0.09 before rounding.
                            double neededBlood = (missingHealth) * 0.35;
                            if (HiddenCreatures.vampireList.get(playerUUID).getBloodValue() >= neededBlood) {
                                vamp.setHealth(vamp.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
                                HiddenCreatures.vampireList.get(playerUUID).setBloodValue(HiddenCreatures.instance.roundValue(HiddenCreatures.vampireList.get(playerUUID).getBloodValue() - neededBlood));
                                HiddenCreatures.instance.updateFoodOfPlayer(playerUUID);
                            } else if (HiddenCreatures.vampireList.get(playerUUID).getBloodValue() > 0) {
                                // Blood is below the needed amount here, so blood / 0.35 is less
                                // than the missing health and health stays under max; for example
                                // 0.1 blood heals about 0.29 and empties the pool.
                                vamp.setHealth(vamp.getHealth() + (HiddenCreatures.vampireList.get(playerUUID).getBloodValue() / 0.35));
                                HiddenCreatures.vampireList.get(playerUUID).setBloodValue(0);
                                HiddenCreatures.instance.updateFoodOfPlayer(playerUUID);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure for one vampire is logged without details, and the loop carries on
                    // with the next one.
                    Bukkit.getLogger().warning("Something went wrong while trying to heal a vampire!");
                }
            }
        }
    }
}
