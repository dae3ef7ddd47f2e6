// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.PlayerDisguise): a disguise as a named player.
package me.libraryaddict.disguise.disguisetypes;

public class PlayerDisguise extends Disguise {
    // The name only shows over the disguise, which the stand-in does not show.
    public PlayerDisguise(String name) {
        super(DisguiseType.PLAYER);
    }

    /**
     * Ignores the flag; LibsDisguises shows or hides the name with it.
     */
    public PlayerDisguise setNameVisible(boolean nameVisible) {
        return this;
    }
}
