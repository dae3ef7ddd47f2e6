// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.DisguiseType): the kinds of disguise used here.
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
    BAT, SKELETON, EVOKER, PLAYER
}
