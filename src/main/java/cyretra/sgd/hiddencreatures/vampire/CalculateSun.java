/*
 * Updates each online vampire's sun value once per run, based on daylight, sky light above the
 * head, weather, liquid, bat form and worn armor. Full sun exposure raises the value, shade or
 * night lowers it, and the result is rounded with roundValue and clamped to 0 to 100. Creative and
 * spectator players only cool down, by 1 per run.
 */
package cyretra.sgd.hiddencreatures.vampire;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class CalculateSun extends BukkitRunnable {
    @Override
    public void run() {
        for (String playerUUID : HiddenCreatures.vampireList.keySet()) {

            Player vamp = Bukkit.getPlayer(UUID.fromString(playerUUID));
            if (vamp != null) {
                sunCalculation(vamp, playerUUID);
            }
        }
    }

    private void sunCalculation(Player player, String playerUUID) {
        double valueFactor = 1;
        double multiplier = 1;
        double armorBlock = 0;

        World currentWorld = player.getWorld();
        World.Environment environment = currentWorld.getEnvironment();
        // Counts ticks up to 12040 or from 23961 as daytime.
        boolean isDay = currentWorld.getTime() <= 12040 || currentWorld.getTime() >= 23961;
        boolean hasStorm = currentWorld.hasStorm();
        boolean isBat = HiddenCreatures.vampireList.get(playerUUID).isTransformed();
        // Reads the sky light of the block above the player's feet block, which is the head
        // position.
        int lightLevel =
                player.getLocation().getBlock().getRelative(BlockFace.UP)
                        .getLightFromSky();

        ItemStack[] armor = player.getInventory().getArmorContents();

        // each worn armor piece reduces the sun gain
        for (ItemStack is : armor) {
            if (is != null && is.getType() != Material.AIR) {
                armorBlock += HiddenCreatures.instance.armorBlockValue;
            }
        }

        // Returns before the shared clamp below, so this branch floors at 0 by itself.
        if (player.getGameMode().equals(GameMode.CREATIVE) || player.getGameMode().equals(GameMode.SPECTATOR)) {
            if (HiddenCreatures.vampireList.get(playerUUID).getSunValue() - 1 < 0) {
                HiddenCreatures.vampireList.get(playerUUID).setSunValue(0);
            } else HiddenCreatures.vampireList.get(playerUUID).setSunValue(HiddenCreatures.vampireList.get(playerUUID).getSunValue() - 1);
            return;
        }
        // Counts as exposure only in the overworld, during daytime and with no storm; with
        // lightlevel14StopsSun set, light 14 falls through to the shade branch.
        if (((!HiddenCreatures.instance.lightlevel14StopsSun && lightLevel >= 14) || (HiddenCreatures.instance.lightlevel14StopsSun && lightLevel >= 15)) &&
                environment == World.Environment.NORMAL && isDay && !hasStorm) {
            boolean isWater = player.getLocation().getBlock().isLiquid();
            if (isBat || player.getLocation().getBlock().isLiquid()) multiplier = 0.5;
            // At light 14, standing in liquid cools the vampire instead of heating it, and bat
            // form or liquid halves both gain and loss here.
            if (lightLevel == 14) {
                if (isWater) valueFactor = (-1) * HiddenCreatures.instance.sunLossMultiplier;
                else valueFactor = 0.2 * HiddenCreatures.instance.sunGainMultiplier - armorBlock;
            } else
                valueFactor = 0.6 * HiddenCreatures.instance.sunGainMultiplier - armorBlock;
        } else if (environment == World.Environment.NORMAL && isDay) {
            // Example: light 10 gives -0.5 - 0.1 * 6 = -1.1 before the loss multiplier, and
            // standing in liquid turns that into -1.65.
            if (lightLevel == 15) {
                valueFactor = -0.5;
            } else valueFactor = -0.5 - 0.1 * (16 - lightLevel);
            valueFactor *= HiddenCreatures.instance.sunLossMultiplier;

            if (player.getLocation().getBlock().isLiquid()) {
                multiplier = 1.5;
            }
        } else {
            // Night or a non-overworld dimension: light 0 gives -2.25 and light 15 gives -1.5,
            // each times sunLossMultiplier.
            valueFactor = (-1.45 - 0.05 * (16 - lightLevel)) * HiddenCreatures.instance.sunLossMultiplier;

            if (player.getLocation().getBlock().isLiquid()) {
                multiplier = 1.5;
            } else if (environment == World.Environment.NORMAL && hasStorm) {
                multiplier = 1.25;
            }
        }
        // Example: light 15, sunGainMultiplier 1 and armorBlock 0.2 give 0.6 - 0.2 = 0.4, which a
        // bat halves to 0.2; heavy armor can make this negative.
        HiddenCreatures.vampireList.get(playerUUID).setSunValue(HiddenCreatures.instance.roundValue(HiddenCreatures.vampireList.get(playerUUID).getSunValue() + valueFactor * multiplier));

        // The clamp runs after rounding, so the stored value always ends up between 0 and 100.
        if (HiddenCreatures.vampireList.get(playerUUID).getSunValue() < 0) {
            HiddenCreatures.vampireList.get(playerUUID).setSunValue(0);
        } else if (HiddenCreatures.vampireList.get(playerUUID).getSunValue() > 100) {
            HiddenCreatures.vampireList.get(playerUUID).setSunValue(100);
        }
    }
}
