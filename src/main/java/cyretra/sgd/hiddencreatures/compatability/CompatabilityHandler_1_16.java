/*
 * Plays the berry sound at the player's location, resolving the sound by name at runtime instead
 * of through an enum constant.
 */
package cyretra.sgd.hiddencreatures.compatability;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class CompatabilityHandler_1_16 implements CompatabilityHandler {
    @Override
    public void playVampireSuck(Player player) {
        player.getWorld().playSound(player.getLocation(),Sound.valueOf("ITEM_SWEET_BERRIES_PICK_FROM_BUSH"), 0.7F, 1F);
    }
}
