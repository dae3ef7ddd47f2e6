// Stand-in for the Bukkit API (org.bukkit.attribute.Attribute): a plain replacement for tests and the stand-in server.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH, GENERIC_ATTACK_DAMAGE, GENERIC_ATTACK_KNOCKBACK, GENERIC_KNOCKBACK_RESISTANCE,
    GENERIC_ARMOR, GENERIC_MOVEMENT_SPEED
}
