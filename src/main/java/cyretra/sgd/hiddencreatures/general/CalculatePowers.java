/*
 * A repeating task that reapplies creature powers as long potion effects, shown as ambient and
 * without particles. Vampires get jump, night vision and speed according to their powers.
 * Werewolves get a stronger set during a full moon transformation and a milder set when
 * transformed by choice. In both cases jump and resistance drop one level when food is 0, and full
 * moon regeneration is lost. Durations of 99999999 ticks make the effects last for practical
 * purposes.
 */
package cyretra.sgd.hiddencreatures.general;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class CalculatePowers extends BukkitRunnable {

    @Override
    public void run() {
        // Vampire effects are only added here; this loop removes nothing when a power is missing.
        for (String playerUUID : HiddenCreatures.vampireList.keySet()) {
            Player player = Bukkit.getPlayer(UUID.fromString(playerUUID));
            if (HiddenCreatures.vampireList.get(playerUUID).hasJump()) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 0, true, false));
            }
            if (HiddenCreatures.vampireList.get(playerUUID).hasNightvision()) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 0, true, false));
            }
            if (HiddenCreatures.vampireList.get(playerUUID).hasSpeed()) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 0, true, false));
            }
        }
        for (String playerUUID : HiddenCreatures.werewolfList.keySet()) {
            Player player = Bukkit.getPlayer(UUID.fromString(playerUUID));
            if (HiddenCreatures.werewolfList.get(playerUUID).isFullMoonTransformed()) {
                // Amplifiers count from 0, so with food above 0 this gives regeneration I, jump II
                // and resistance III.
                if (player.getFoodLevel() > 0) { // check if player hunger value is higher than 0
                    //set the full moon resistance, jump boost and regen
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 99999999, 0, true, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 1, true, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 2, true, false));
                } else {
                    player.removePotionEffect(PotionEffectType.REGENERATION);// remove the full moon resistance, jump boost and regen
                    player.removePotionEffect(PotionEffectType.JUMP);
                    player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
                    //add new effect values
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 0, true, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 1, true, false));
                }
                //set normal full moon werewolf effects
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 1, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 0, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 99999999, 0, true, false));

            } else if (HiddenCreatures.werewolfList.get(playerUUID).isTransformed()) {
                if (player.getFoodLevel() > 0) {
                    //set normal werewolf transform effects, when still having more food than 0
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 1, true, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 1, true, false));
                } else {
                    //remove previous jump boost and resistance effect
                    player.removePotionEffect(PotionEffectType.JUMP);
                    player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
                    //re-add normal transform effects but less strong
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 0, true, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 0, true, false));
                }
                //always set these effects when transformed
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 0, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 0, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 99999999, 0, true, false));
            }
        }
    }
}
