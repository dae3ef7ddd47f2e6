// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.PlayerDisguise): a disguise as a named player.
package me.libraryaddict.disguise.disguisetypes;

public class PlayerDisguise extends Disguise {
    private final String name;
    private boolean nameVisible = true;

    public PlayerDisguise(String name) {
        super(DisguiseType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerDisguise setNameVisible(boolean nameVisible) {
        this.nameVisible = nameVisible;
        return this;
    }
}
