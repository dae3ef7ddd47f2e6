// Stand-in for the Bukkit API (org.bukkit.enchantments.Enchantment): a plain replacement for tests and the stand-in server.
package org.bukkit.enchantments;

public final class Enchantment {
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
    public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment("DAMAGE_ARTHROPODS");
    public static final Enchantment DAMAGE_UNDEAD = new Enchantment("DAMAGE_UNDEAD");
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
