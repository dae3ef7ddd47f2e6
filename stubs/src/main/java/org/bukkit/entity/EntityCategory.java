// Stand-in for the Bukkit API (org.bukkit.entity.EntityCategory): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

public enum EntityCategory {
    NONE, UNDEAD
}
