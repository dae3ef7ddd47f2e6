// Stand-in for LibsDisguises (me.libraryaddict.disguise.DisguiseAPI): keeps which entity wears which disguise.
package me.libraryaddict.disguise;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import me.libraryaddict.disguise.disguisetypes.Disguise;
import standin.StandInServer;

public class DisguiseAPI {
    private static final Map<Entity, Disguise> disguises = new HashMap<>();

    // Called by Disguise.startDisguise.
    public static void disguiseToAll(Entity entity, Disguise disguise) {
        // Only records and prints; LibsDisguises also shows the disguise to players.
        disguises.put(entity, disguise);
        StandInServer.print(ChatColor.stripColor(entity.getName()) + " is disguised as " + disguise.getType());
    }

    public static Disguise getDisguise(Entity entity) {
        return disguises.get(entity);
    }

    public static void undisguiseToAll(Entity entity) {
        Disguise disguise = disguises.remove(entity);
        if (disguise != null) {
            StandInServer.print(ChatColor.stripColor(entity.getName()) + " is no longer disguised as " + disguise.getType());
        }
    }

    // LibsDisguises' own action bar: the stand-in shows none, so there is nothing to switch.
    public static void setActionBarShown(Player player, boolean shown) {
    }
}
