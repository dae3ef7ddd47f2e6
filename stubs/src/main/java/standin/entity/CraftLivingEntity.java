// Stand-in for a Minecraft server's living entity (implements org.bukkit.entity.LivingEntity), named as the real server names it.
package standin.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import standin.StandInWorld;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final EntityCategory category;
    private double health;
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Player killer;

    protected CraftLivingEntity(StandInWorld world, Location location, UUID uuid,
                                double maxHealth, EntityCategory category) {
        super(world, location, uuid);
        this.category = category;
        this.health = maxHealth;
        getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(maxHealth);
    }

    // One tick of the world: every potion effect has a tick less, and ends at none.
    @Override
    public void tick() {
        super.tick();
        for (PotionEffect effect : new ArrayList<>(effects.values())) {
            if (effect.getDuration() <= 1) {
                effects.remove(effect.getType());
            } else {
                effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1,
                        effect.getAmplifier(), effect.isAmbient(), effect.hasParticles()));
            }
        }
    }

    @Override
    public boolean isDead() {
        return super.isDead() || health <= 0;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // No range check here; Bukkit throws IllegalArgumentException for health below zero or
        // above the maximum.
        this.health = health;
    }

    @Override
    public void damage(double amount) {
        // Only lowers health: unlike Bukkit, no armour, damage event or hurt delay applies.
        health = Math.max(0, health - amount);
    }

    @Override
    public AttributeInstance getAttribute(Attribute attribute) {
        // Any attribute is made on first request, where Bukkit gives null for one the entity
        // lacks.
        return attributes.computeIfAbsent(attribute, a -> new Value());
    }

    // As in the game: a stronger effect replaces a weaker one, an equal one only when it lasts longer.
    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        PotionEffect old = effects.get(effect.getType());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public EntityCategory getCategory() {
        return category;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    private static class Value implements AttributeInstance {
        private double base;

        @Override
        public void setBaseValue(double value) {
            base = value;
        }

        @Override
        public double getValue() {
            return base;
        }
    }
}
