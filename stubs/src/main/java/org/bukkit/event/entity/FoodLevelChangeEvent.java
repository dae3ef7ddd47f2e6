// Stand-in for the Bukkit API (org.bukkit.event.entity.FoodLevelChangeEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
    private final ItemStack item;
    private int level;
    private boolean cancelled;

    /** level: the food level after the change; item: what was eaten, or null. */
    public FoodLevelChangeEvent(HumanEntity what, int level, ItemStack item) {
        super(what);
        this.level = level;
        this.item = item;
    }

    @Override
    public HumanEntity getEntity() {
        return (HumanEntity) super.getEntity();
    }

    public ItemStack getItem() {
        return item;
    }

    public int getFoodLevel() {
        return level;
    }

    public void setFoodLevel(int level) {
        // Bukkit clamps this to 0..20; this stub keeps any value.
        this.level = level;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
