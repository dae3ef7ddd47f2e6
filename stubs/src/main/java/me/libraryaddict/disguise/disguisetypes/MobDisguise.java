// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.MobDisguise): a disguise as a mob.
package me.libraryaddict.disguise.disguisetypes;

public class MobDisguise extends Disguise {
    public MobDisguise(DisguiseType type) {
        super(type);
    }
}
