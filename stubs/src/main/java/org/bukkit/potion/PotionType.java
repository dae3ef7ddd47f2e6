// Stand-in for the Bukkit API (org.bukkit.potion.PotionType): a plain replacement for tests and the stand-in server.
package org.bukkit.potion;

public enum PotionType {
    WATER
}
