// Stand-in for the Bukkit API (org.bukkit.entity.Entity): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity extends CommandSender {
    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    List<Entity> getNearbyEntities(double x, double y, double z);

    boolean isDead();

    void remove();

    int getFireTicks();

    void setFireTicks(int ticks);

    void setCustomName(String name);

    EntityDamageEvent getLastDamageCause();
}
