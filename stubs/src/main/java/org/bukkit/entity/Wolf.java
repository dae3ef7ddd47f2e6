// Stand-in for the Bukkit API (org.bukkit.entity.Wolf): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

public interface Wolf extends LivingEntity {
    Player getOwner();

    void setOwner(Player owner);

    void setBreed(boolean breed);
}
