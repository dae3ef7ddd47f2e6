// Stand-in for the Bukkit API (org.bukkit.event.entity.PotionSplashEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;

public class PotionSplashEvent extends EntityEvent {
    private final Map<LivingEntity, Double> affectedEntities;

    /** affectedEntities: each entity that the splash reaches, with its intensity (0 to 1). */
    public PotionSplashEvent(ThrownPotion potion, Map<LivingEntity, Double> affectedEntities) {
        super(potion);
        this.affectedEntities = affectedEntities;
    }

    public ThrownPotion getPotion() {
        return (ThrownPotion) getEntity();
    }

    public Collection<LivingEntity> getAffectedEntities() {
        return new ArrayList<>(affectedEntities.keySet());
    }
}
