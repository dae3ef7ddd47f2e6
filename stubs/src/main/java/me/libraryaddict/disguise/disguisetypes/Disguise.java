// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.Disguise): a disguise that an entity can wear.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.entity.Entity;

import me.libraryaddict.disguise.DisguiseAPI;

public abstract class Disguise {
    private final DisguiseType type;
    private final FlagWatcher watcher = new FlagWatcher();
    private Entity entity;
    private boolean hearSelf, viewSelf = true;
    private String soundGroup;

    protected Disguise(DisguiseType type) {
        this.type = type;
    }

    public DisguiseType getType() {
        return type;
    }

    public Entity getEntity() {
        return entity;
    }

    public Disguise setEntity(Entity entity) {
        this.entity = entity;
        return this;
    }

    public FlagWatcher getWatcher() {
        return watcher;
    }

    public Disguise setHearSelfDisguise(boolean hearSelf) {
        this.hearSelf = hearSelf;
        return this;
    }

    public Disguise setViewSelfDisguise(boolean viewSelf) {
        this.viewSelf = viewSelf;
        return this;
    }

    public void setSoundGroup(String soundGroup) {
        this.soundGroup = soundGroup;
    }

    // Puts the disguise on its entity.
    public boolean startDisguise() {
        DisguiseAPI.disguiseToAll(entity, this);
        return true;
    }
}
