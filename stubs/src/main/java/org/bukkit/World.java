// Stand-in for the Bukkit API (org.bukkit.World): a plain replacement for tests and the stand-in server.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Environment getEnvironment();

    long getTime();

    void setTime(long time);

    long getFullTime();

    void setFullTime(long time);

    boolean hasStorm();

    void setStorm(boolean storm);

    <T> T getGameRuleValue(GameRule<T> rule);

    <T> boolean setGameRule(GameRule<T> rule, T value);

    Block getBlockAt(int x, int y, int z);

    List<Entity> getEntities();

    Entity spawnEntity(Location location, EntityType type);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void spawnParticle(Particle particle, double x, double y, double z, int count,
                       double offsetX, double offsetY, double offsetZ, double extra);

    void spawnParticle(Particle particle, Location location, int count,
                       double offsetX, double offsetY, double offsetZ, double extra);

    <T> void spawnParticle(Particle particle, Location location, int count,
                           double offsetX, double offsetY, double offsetZ, double extra, T data);

    /**
     * Has no CUSTOM constant, unlike Bukkit's World.Environment.
     */
    enum Environment {
        NORMAL, NETHER, THE_END
    }
}
