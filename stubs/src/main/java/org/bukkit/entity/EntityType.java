// Stand-in for the Bukkit API (org.bukkit.entity.EntityType): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

public enum EntityType {
    WOLF, VILLAGER, COW, ZOMBIE, SKELETON, SPLASH_POTION
}
