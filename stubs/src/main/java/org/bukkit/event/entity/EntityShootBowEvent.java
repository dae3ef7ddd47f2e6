// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityShootBowEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps only the shooter and bow, while Bukkit's event also carries the projectile and force.
 */
public class EntityShootBowEvent extends EntityEvent implements Cancellable {
    private final ItemStack bow;
    private boolean cancelled;

    public EntityShootBowEvent(LivingEntity shooter, ItemStack bow) {
        super(shooter);
        this.bow = bow;
    }

    @Override
    public LivingEntity getEntity() {
        return (LivingEntity) super.getEntity();
    }

    public ItemStack getBow() {
        return bow;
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
