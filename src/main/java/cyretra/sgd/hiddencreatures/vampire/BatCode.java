/*
 * Switches a player between human form and a bat disguise from LibsDisguises, keeping the Vampire
 * record in HiddenCreatures.vampireList in step. Turning into a bat moves the worn armor into that
 * record, empties the armor slots, grants flight and sets the transformed flag. Turning back
 * restores the saved armor, resets flight by game mode and clears the flag, so calls are expected
 * to alternate.
 */
package cyretra.sgd.hiddencreatures.vampire;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class BatCode {

    /**
     * With transform true the player becomes a bat and with false they return to normal; the
     * permission checks apply in both directions.
     */
    public static void turnBat(Player player, boolean transform) {
        // Vampire and leader permissions only count when their matching config flag is on, while
        // the admin permission always passes.
        if ((player.hasPermission("hiddencreatures.vampire") && HiddenCreatures.instance.playerTransformBat ||
                player.hasPermission("hiddencreatures.leader") && HiddenCreatures.instance.leaderTransformBat ||
                player.hasPermission("hiddencreatures.admin"))) {

            // Expects the player to have an entry in vampireList, keyed by their UUID string.
            Vampire vampire = HiddenCreatures.vampireList.get(player.getUniqueId().toString());

            if (transform) {
                // A burning player cannot transform, and neither can one whose blood is exactly 0.
                if (player.getFireTicks() > 0) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&7" + HandleLanguages.transform_bat_message + ": &c" + HandleLanguages.transform_bat_burning));

                } else if (vampire.getBloodValue() == 0) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&7" + HandleLanguages.transform_bat_message + ": &c" + HandleLanguages.transform_bat_blood));

                } else {
                    // The armor must be saved before the slots are cleared, because the clear
                    // below would otherwise lose it.
                    vampire.setArmor(player.getInventory().getArmorContents());
                    ItemStack[] armor = {null, null, null, null};
                    player.getInventory().setArmorContents(armor);

                    MobDisguise mobDisguise = new MobDisguise(DisguiseType.BAT);
                    mobDisguise.setEntity(player);
                    mobDisguise.setHearSelfDisguise(true);
                    mobDisguise.startDisguise();
                    DisguiseAPI.setActionBarShown(player, false);
                    player.getWorld().playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 0.3f, 1);

                    // Flight is slowed relative to the current speed; the default 0.1 becomes
                    // 0.075.
                    player.setFlySpeed((float) (player.getFlySpeed() * 0.75));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&7" + HandleLanguages.transform_bat_message + ": &a" + HandleLanguages.transform_enabled));
                    // Flight is allowed first because Bukkit rejects setFlying(true) for a player
                    // who is not allowed to fly.
                    player.setAllowFlight(true);
                    player.setFlying(true);

                    vampire.setTransformed(true);

                    Location loc = player.getLocation();
                    player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, loc.getX(), loc.getY() + 1.75, loc.getZ(), 5,
                            0.125, 0.25, 0.125, 0.01);
                }
            } else {
                DisguiseAPI.undisguiseToAll(player);
                player.getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_ELYTRA, 0.6f, 1);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&7" + HandleLanguages.transform_bat_message + ": &c" + HandleLanguages.transform_disabled));
                // Survival and adventure players lose flight entirely, creative players only stop
                // flying and keep the ability, and spectators are left as they are.
                if (player.getGameMode() == GameMode.SURVIVAL || player.getGameMode() == GameMode.ADVENTURE) {
                    player.setAllowFlight(false);
                    player.setFlying(false);
                } else if (player.getGameMode() == GameMode.CREATIVE) {
                    player.setFlying(false);
                }
                // Speed is reset to the fixed 0.1 rather than undoing the 0.75 factor applied on
                // transform.
                player.setFlySpeed(0.1f);

                // Puts back the armor that was stored in the Vampire record during the last
                // transform.
                ItemStack[] armor = vampire.getArmor();
                player.getInventory().setArmorContents(armor);

                vampire.setTransformed(false);

                Location loc = player.getLocation();
                player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, loc.getX(), loc.getY() + 1.00, loc.getZ(), 10,
                        0.25, 0.5, 0.25, 0.01);
            }
        } else {
            // Players without permission get a message, and no state changes.
            player.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_unable);
        }
    }
}
