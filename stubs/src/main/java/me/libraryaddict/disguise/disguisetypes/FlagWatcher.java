// Stand-in for LibsDisguises (me.libraryaddict.disguise.disguisetypes.FlagWatcher): how a disguise looks.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.inventory.ItemStack;

public class FlagWatcher {
    private String customName;
    private boolean customNameVisible, sneaking;
    private ItemStack itemInMainHand, helmet;

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }

    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
