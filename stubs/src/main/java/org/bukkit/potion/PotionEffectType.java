// Stand-in for the Bukkit API (org.bukkit.potion.PotionEffectType): a plain replacement for tests and the stand-in server.
package org.bukkit.potion;

/**
 * Only these fourteen constants exist, with no id and no lookup by name as Bukkit's class offers.
 */
public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");
    public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE");
    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
    public static final PotionEffectType HUNGER = new PotionEffectType("HUNGER");
    public static final PotionEffectType WEAKNESS = new PotionEffectType("WEAKNESS");
    public static final PotionEffectType POISON = new PotionEffectType("POISON");
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType("NIGHT_VISION");
    public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION");
    public static final PotionEffectType UNLUCK = new PotionEffectType("UNLUCK");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    /**
     * Gives the bare name, such as SPEED, while Bukkit's toString gives PotionEffectType[id,
     * name].
     */
    @Override
    public String toString() {
        return name;
    }
}
