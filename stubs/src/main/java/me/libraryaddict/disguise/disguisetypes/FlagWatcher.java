// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.FlagWatcher): how a disguise looks.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.inventory.ItemStack;

// The stand-in shows no disguise, so nothing here keeps how it looks.
public class FlagWatcher {
    public void setCustomName(String name) {
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public void setItemInMainHand(ItemStack item) {
    }

    public void setHelmet(ItemStack item) {
    }

    public void setSneaking(boolean sneaking) {
    }
}
