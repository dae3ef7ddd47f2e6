/*
 * Applies werewolf combat rules when a werewolf player hits an entity. Bare-handed blows use a
 * formula built from the target's damage reduction, and breakable held items are dropped while the
 * hit shrinks to half a point. A hit on a player may then infect them.
 */
package cyretra.sgd.hiddencreatures.werewolf;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class WerewolfListener implements Listener {
    public static void onWerewolfEntityHit(EntityDamageByEntityEvent e) {
        // The damager must be in werewolfList, and werewolfDamageCalc later casts it to Player.
        Werewolf werewolf = HiddenCreatures.werewolfList.get(e.getDamager().getUniqueId().toString());
        //TODO: remove?
        if (werewolf.isFullMoonTransformed()) {
            werewolfDamageCalc(e, 1.00);
        } else if (werewolf.isTransformed()) {
            werewolfDamageCalc(e, 1.00);
        }
    }

    /**
     * Does different damage calculations depending on whether the player attacks bare-handed or holds an item
     * @param e The EntityDamageByEntityEvent fired
     * @param multiplier The multiplier of the damage
     */
    private static void werewolfDamageCalc(EntityDamageByEntityEvent e, double multiplier) {
        Player damager = (Player) e.getDamager();
        ItemStack item = damager.getInventory().getItemInMainHand();
        if (item.getType() == Material.AIR) {
            double fistDamage = e.getDamage();
            e.setDamage(5);
            // A test damage of 5 is set and the final damage read back, so piercingDamage is half
            // of what the target's defences remove. Example: final 3 gives (3 - 5) * -1 / 2 = 1,
            // so calculations is 1^4 / 2 = 0.5.
            double piercingDamage = (e.getFinalDamage() - 5) * -1 / 2;
            double calculations;
            if (piercingDamage > 0) {
                calculations = Math.pow(piercingDamage, 4) / (piercingDamage * 2);
            } else {
                calculations = 0;
            }

            // Example: a fist hit of 1 stays 1, giving 7 * 1 + 0.5 * 1 = 7.5. Anything above 1.25
            // becomes 1.15.
            if (fistDamage > 1.25) {
                fistDamage = 1.15;
            }

            e.setDamage( 7 * fistDamage + (calculations * multiplier));
        } else {
            if (EnchantmentTarget.BREAKABLE.includes(item.getType())) {
                damager.sendMessage(ChatColor.YELLOW + HandleLanguages.werewolf_drop_item);
                damager.getWorld().dropItem(damager.getLocation(), item);
                damager.getInventory().setItemInMainHand(null);
            }
            e.setDamage(.5);
        }

        if (e.getEntity() instanceof Player) {
            wolfInfectPlayer(((Player) e.getEntity()).getPlayer(), HiddenCreatures.instance.werewolfInfectionChance);
        }
    }

    /**
     * Randomly infects the specified player with werewolfism with the specified chance
     * @param chance 1/chance for the player to be infected
     */
    public static void wolfInfectPlayer(Player player, int chance) {
        // Gives 0 with probability 1/chance when chance is at least 1, so chance 4 means 25%. A
        // chance of 0 always gives 0. Players who are already a creature are never infected.
        int randomNumber = (int) (Math.random() * chance);
        if (randomNumber == 0 && !HiddenCreatures.instance.isplayerCreature(player.getUniqueId().toString()))
            HiddenCreatures.instance.werewolfInfectPlayer(player);
    }
}
