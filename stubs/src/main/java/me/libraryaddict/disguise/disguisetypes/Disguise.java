// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.Disguise): a disguise that an entity can wear.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.entity.Entity;

import me.libraryaddict.disguise.DisguiseAPI;

public abstract class Disguise {
    private final DisguiseType type;
    private final FlagWatcher watcher = new FlagWatcher();
    private Entity entity;

    protected Disguise(DisguiseType type) {
        this.type = type;
    }

    public DisguiseType getType() {
        return type;
    }

    public Disguise setEntity(Entity entity) {
        this.entity = entity;
        return this;
    }

    public FlagWatcher getWatcher() {
        return watcher;
    }

    // How the wearer sees and hears the disguise: the stand-in shows and plays none of it.
    public Disguise setHearSelfDisguise(boolean hearSelf) {
        return this;
    }

    public Disguise setViewSelfDisguise(boolean viewSelf) {
        return this;
    }

    public void setSoundGroup(String soundGroup) {
    }

    // Puts the disguise on its entity.
    public boolean startDisguise() {
        DisguiseAPI.disguiseToAll(entity, this);
        return true;
    }
}
