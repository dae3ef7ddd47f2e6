/*
 * Declares the one version-dependent action, playing the vampire suck sound for a player.
 */
package cyretra.sgd.hiddencreatures.compatability;

import org.bukkit.entity.Player;

public interface CompatabilityHandler {

    void playVampireSuck(Player player);
}
