/*
 * Spawns a wolf owned by a player, names it, disguises it as a skeleton holding an iron sword, and
 * records it in HiddenCreatures.thrallList under the owner's UUID string. onCommand is the admin
 * path and only spawns when hasThrall reports none for the sender. summonSkeletonThrall spawns
 * without any check and also raises the wolf's combat attributes, adds an iron helmet and gives it
 * regeneration. Both store the wolf in the same shared map, so a later entry for the same player
 * replaces the earlier one.
 */
package cyretra.sgd.hiddencreatures.commands.hiddencreaturesCommands;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.FlagWatcher;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class ThrallCommand {

    public static void onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

        // Console senders pass this check but then do nothing, since the spawn below needs a
        // Player for its location and owner.
        if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {

            if(sender instanceof Player){

                if(!HiddenCreatures.instance.hasThrall(((Player) sender).getUniqueId().toString())){

                    // The wolf is the real entity and supplies the owner-following and combat
                    // behaviour; the disguise only changes how clients see it.
                    Wolf thrall = (Wolf)((Player) sender).getWorld().spawnEntity(((Player) sender).getLocation(), EntityType.WOLF);
                    thrall.setOwner((Player) sender);

                    thrall.setCustomName(ChatColor.BOLD + "Skeleton Thrall");
                    thrall.setBreed(false);

                    MobDisguise disguise = new MobDisguise(DisguiseType.SKELETON);
                    FlagWatcher watcher = disguise.getWatcher();
                    watcher.setCustomName(ChatColor.BOLD + "Skeleton Thrall");
                    watcher.setCustomNameVisible(true);
                    watcher.setItemInMainHand(new ItemStack(Material.IRON_SWORD));
                    // The disguise must be bound to the wolf before startDisguise, which begins
                    // showing it to clients.
                    disguise.setEntity(thrall); // Attach the entity to the disguise
                    disguise.startDisguise();

                    HiddenCreatures.thrallList.put(((Player) sender).getUniqueId().toString(), thrall);
                }

            }
        }
    }

    /**
     * Unlike onCommand, no permission or existing-thrall check is made here, so the caller decides
     * when a summon is allowed.
     */
    public static void summonSkeletonThrall(Player player){

        Wolf thrall = (Wolf)player.getWorld().spawnEntity(player.getLocation(), EntityType.WOLF);
        thrall.setOwner(player);

        thrall.setCustomName(ChatColor.BOLD + "Skeleton Thrall");
        thrall.setBreed(false);
        // The duration is in ticks and very long; amplifier 0 is level I, and ambient true with
        // particles false keeps the effect unobtrusive.
        thrall.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 999999999, 0, true, false));

        thrall.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(30.0D);
        thrall.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(7D);
        thrall.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).setBaseValue(0.4D);
        thrall.getAttribute(Attribute.GENERIC_ATTACK_KNOCKBACK).setBaseValue(2D);
        thrall.getAttribute(Attribute.GENERIC_ARMOR).setBaseValue(10D);

        thrall.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.335D);
        // Health is set after the max-health base so the wolf starts full at 30, because setHealth
        // rejects values above the current maximum.
        thrall.setHealth(30D);

        MobDisguise disguise = new MobDisguise(DisguiseType.SKELETON);
        FlagWatcher watcher = disguise.getWatcher();
        watcher.setCustomName(ChatColor.BOLD + "Skeleton Thrall");
        watcher.setCustomNameVisible(true);
        watcher.setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        watcher.setHelmet(new ItemStack(Material.IRON_HELMET));

        disguise.setEntity(thrall);
        disguise.startDisguise();


        HiddenCreatures.thrallList.put(player.getUniqueId().toString(), thrall);
    }
}
