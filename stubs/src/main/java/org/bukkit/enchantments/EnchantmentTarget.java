// Stand-in for the Bukkit API (org.bukkit.enchantments.EnchantmentTarget): a plain replacement for tests and the stand-in server.
package org.bukkit.enchantments;

import org.bukkit.Material;

public enum EnchantmentTarget {
    ARMOR, BREAKABLE;

    public boolean includes(Material item) {
        String name = item.name();
        boolean armor = name.endsWith("_HELMET") || name.endsWith("_CHESTPLATE") || name.endsWith("_LEGGINGS")
                || name.endsWith("_BOOTS");
        if (this == ARMOR) {
            return armor;
        }
        return armor || item == Material.BOW || name.endsWith("_SWORD") || name.endsWith("_AXE")
                || name.endsWith("_PICKAXE") || name.endsWith("_SHOVEL") || name.endsWith("_HOE");
    }
}
