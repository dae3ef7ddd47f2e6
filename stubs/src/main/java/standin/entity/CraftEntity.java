// Stand-in for a Minecraft server's entity (implements org.bukkit.entity.Entity), named as the real server names it.
package standin.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;

import standin.StandInWorld;

public abstract class CraftEntity implements Entity {
    private final StandInWorld world;
    private final UUID uuid;
    private Location location;
    private boolean removed;
    private int fireTicks;
    private String customName;
    private EntityDamageEvent lastDamageCause;

    protected CraftEntity(StandInWorld world, Location location, UUID uuid) {
        this.world = world;
        this.location = location.clone();
        this.uuid = uuid;
        world.addEntity(this);
    }

    // Whether the entity is in its world now (ticked, seen nearby).
    public boolean isInWorld() {
        return !removed;
    }

    // One tick of the world: the fire burns down.
    public void tick() {
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return customName != null ? customName : getClass().getSimpleName().substring("Craft".length());
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public StandInWorld getWorld() {
        return world;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    // The other entities within x, y and z blocks of this one.
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity other : world.getEntities()) {
            Location at = other.getLocation();
            if (other != this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }

    @Override
    public boolean isDead() {
        return removed;
    }

    @Override
    public void remove() {
        removed = true;
        world.removeEntity(this);
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    // Entities other than players take no messages and hold no permissions.
    @Override
    public void sendMessage(String message) {
    }

    @Override
    public boolean hasPermission(String permission) {
        return false;
    }
}
