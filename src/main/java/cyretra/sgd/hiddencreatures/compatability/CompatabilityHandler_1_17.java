/*
 * Plays the berry-bush picking sound at the player's location through the direct enum constant, at
 * volume 0.7 and normal pitch.
 */
package cyretra.sgd.hiddencreatures.compatability;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class CompatabilityHandler_1_17 implements CompatabilityHandler {
    @Override
    public void playVampireSuck(Player player) {
        player.getWorld().playSound(player.getLocation(), Sound.BLOCK_SWEET_BERRY_BUSH_PICK_BERRIES, 0.7F, 1F);
    }
}
