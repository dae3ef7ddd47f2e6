/*
 * Switches a player between human and wolf form in two ways: a permission-gated voluntary form and
 * a stronger full-moon form driven by CalculateMoonCycle. Both paths share the same on and off
 * steps, which drop armor, apply or lift a wolf-sounding player disguise and show smoke. Each path
 * then adds its own effects and sets the Werewolf flags. The full-moon path also counts moons
 * through the Werewolf timestamp and starts a chained heal on the server scheduler. Each turn
 * method reads the player's record from werewolfList.
 */
package cyretra.sgd.hiddencreatures.werewolf;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.FlagWatcher;
import me.libraryaddict.disguise.disguisetypes.PlayerDisguise;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class WolfCode {
    /**
     * Turns the specified player into their voluntary wolf form or back, if they are permitted to transform
     */
    public static void turnWolf(Player player, boolean transform) {
        // A player may transform with the werewolf permission while playerTransformWolf is on,
        // with the leader permission while leaderTransformWolf is on, or with admin permission at
        // any time. For example, a player holding only the werewolf permission is refused once
        // playerTransformWolf is off.
        if ((!player.hasPermission("hiddencreatures.werewolf") || !HiddenCreatures.instance.playerTransformWolf)
                && (!player.hasPermission("hiddencreatures.leader") || !HiddenCreatures.instance.leaderTransformWolf)
                && !player.hasPermission("hiddencreatures.admin")) {
            player.sendMessage(ChatColor.YELLOW + HandleLanguages.offer_unable);
        } else {
            Werewolf werewolf = HiddenCreatures.werewolfList.get(player.getUniqueId().toString());
            Location location = player.getLocation();
            if (transform) {
                sharedWerewolfOn(player, location);
                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WOLF_GROWL, 0.6f, 1.0f);
                // Durations of 99999999 ticks keep these effects until sharedWerewolfOff removes
                // them, and the trailing true, false makes them ambient with no particles.
                // Amplifiers count from 0, so 1 means level II.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 0, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 1, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 1, true, false));
                werewolf.setTransformed(true);
            } else {
                sharedWerewolfOff(player, location);
                player.getWorld().playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_ELYTRA, 0.6f, 1.0f);
                player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 4, true, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40, 0, true, false));
                werewolf.setTransformed(false);
            }
        }
    }

    /**
     * Turns a player into their full moon wolf form or back into their original form
     *
     * @param player    the player who is doing the transforming
     * @param transform true if the player should become a wolf, or false if they should turn back
     */
    public static void turnWerewolf(Player player, boolean transform) {
        Werewolf werewolf = HiddenCreatures.werewolfList.get(player.getUniqueId().toString());
        Location location = player.getLocation();
        if (transform) {
            // A new full moon is counted only if more than one 24000-tick day has passed since the
            // last recorded one, so changing back and forth in the same night adds nothing.
            // Example: last moon at 192000 and now 192500 gives no increment.
            if (player.getWorld().getFullTime() - werewolf.getTimeLastFullMoon() > 24000) {
                werewolf.setFullMoonsSinceLastSlain(werewolf.getFullMoonsSinceLastSlain() + 1);
            }

            // This is updated after the comparison above on every full-moon change, so the next
            // check measures from this one.
            werewolf.setTimeLastFullMoon(player.getWorld().getFullTime());
            sharedWerewolfOn(player, location);
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WOLF_HOWL, 1.0f, 1.0f);
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 99999999, 0, true, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 99999999, 4, true, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 1, true, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 1, true, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999999, 2, true, false));
            werewolf.setTransformed(true);
            werewolf.setFullMoonTransformed(true);
            // Starts ten scheduled heals of one health point each, five ticks apart.
            healWerewolf(10, player);
            player.sendMessage(ChatColor.YELLOW + HandleLanguages.transform_werewolf_fullmoon);
        } else {
            sharedWerewolfOff(player, location);
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WOLF_WHINE, 0.6f, 1.0f);
            // These are longer after-effects than the voluntary change back, plus blindness for 60
            // ticks. They are added after sharedWerewolfOff so it does not remove them.
            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 4, true, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 0, true, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0, true, false));
            werewolf.setTransformed(false);
            werewolf.setFullMoonTransformed(false);
        }
    }

    //Preforms actions that are executed when turned into a wolf
    private static void sharedWerewolfOn(Player player, Location location) {
        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999999, 0, true, false));
        player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 99999999, 0, true, false));
        // Worn armor is dropped at the given location, then all four slots are set to null so the
        // pieces are no longer equipped.
        ItemStack[] armor = player.getInventory().getArmorContents();
        for (ItemStack itemStack : armor) {
            if (itemStack != null) {
                player.getWorld().dropItem(location, itemStack);
            }
        }
        ItemStack[] nullArmor = {null, null, null, null};
        player.getInventory().setArmorContents(nullArmor);
        // Disguises the player as another player named Werewolfq, shown sneaking with wolf sounds
        // and no name tag. The wearer does not see their own disguise, and the library's action
        // bar is hidden for them.
        PlayerDisguise disguise = new PlayerDisguise("Werewolfq");
        FlagWatcher watcher = disguise.getWatcher();
        watcher.setSneaking(true);
        disguise.setSoundGroup("WOLF");
        disguise.setNameVisible(false);
        disguise.setViewSelfDisguise(false);
        disguise.setEntity(player);
        disguise.startDisguise();
        DisguiseAPI.setActionBarShown(player, false);
        player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location.getX(), location.getY() + 1, location.getZ(), 10, 0.25, 0.5, 0.25, 0.01);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + HandleLanguages.transform_werewolf_message + ": &a" + HandleLanguages.transform_enabled));
    }

    /**
     * @param player         The player to affect
     * @param location       The location of the player
     */
    //Preforms actions that are executed when turned off as a wolf
    private static void sharedWerewolfOff(Player player, Location location) {
        // Removes every effect type either turn method adds, including the full-moon-only
        // absorption and regeneration, so the same off steps serve both paths. The callers apply
        // the short after-effects afterwards.
        DisguiseAPI.undisguiseToAll(player);
        player.removePotionEffect(PotionEffectType.ABSORPTION);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + HandleLanguages.transform_werewolf_message + ": &c" + HandleLanguages.transform_disabled));
        player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location.getX(), location.getY() + 1, location.getZ(), 10, 0.25, 0.5, 0.25, 0.01);
    }

    /**
     * Each run adds one health point, capped at 20, then schedules the next run with remaining - 1
     * after 20 / 4 = 5 ticks. Remaining 10 gives ten runs over 50 ticks, and a value of 1 or less
     * stops after one.
     */
    private static void healWerewolf(int remaining, Player player) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, new Runnable() {

            @Override
            public void run() {
                if (player != null) {
                    double health = player.getHealth() + 1;
                    if (health > 20) {
                        player.setHealth(20.0);
                    } else {
                        player.setHealth(health);
                    }
                    if (remaining > 1) {
                        healWerewolf(remaining - 1, player);
                    }
                }
            }
        }, 20L / 4);
    }
}
