/*
 * A repeating task that counts down infections of online players in onlineInfectedList and turns
 * each player into the creature type of their infection once its time runs out. Entries of offline
 * players are left as they are. An entry whose time is at or below zero is removed before the
 * player is turned.
 */
package cyretra.sgd.hiddencreatures.general;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class CalculateInfected extends BukkitRunnable {
    
    @Override
    public void run() {
        // The loop works over a copy of the keys because it removes entries from the map, and
        // removing while iterating the live key set would break the iteration.
        for (String playerUUID : new ArrayList<>(HiddenCreatures.onlineInfectedList.keySet())) {
            Player player = Bukkit.getPlayer(UUID.fromString(playerUUID));
            if (player != null) {
                Infected playerInfected = HiddenCreatures.onlineInfectedList.get(playerUUID);
                // Each run lowers the time by 5, so a time of 12 becomes 7, then 2, then -3, and
                // the run after that turns the player.
                if (playerInfected.getInfectTime() > 0) {
                    if (!playerInfected.getType().equals("werewolfInfected")) { // werewolf infections don't count down here
                        playerInfected.setInfectTime(playerInfected.getInfectTime() - 5);
                        player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 999999999, 0, true, false));
                    }
                } else if (playerInfected.getInfectTime() <= 0) {
                    // Removing the entry first means an invalid type is logged once instead of on
                    // every run.
                    HiddenCreatures.onlineInfectedList.remove(playerUUID);
                    switch (playerInfected.getType()) {
                        //TODO add other creature types here
                        case "vampireInfected" -> HiddenCreatures.instance.vampireTurnPlayer(player);
                        case "werewolfInfected" -> HiddenCreatures.instance.werewolfTurnPlayer(player, true);
                        default -> Bukkit.getLogger().warning("An player couldn't turn because his creature type was invalid!");
                    }
                }
            }
        }
    }
}
