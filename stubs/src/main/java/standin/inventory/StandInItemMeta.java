// Stand-in for the Bukkit server's item meta (org.bukkit.inventory.meta.ItemMeta): plain values compared by value.
package standin.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds display name, lore, enchantments and flags as plain values, compared by value in equals
 * and hashCode.
 */
public class StandInItemMeta implements ItemMeta, Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    /** A fresh meta of the kind that items of this type carry, or null for air. */
    public static StandInItemMeta forType(Material type) {
        return switch (type) {
            case AIR -> null;
            case POTION, SPLASH_POTION -> new StandInPotionMeta();
            case WRITTEN_BOOK -> new StandInBookMeta();
            case FIREWORK_STAR -> new StandInFireworkEffectMeta();
            case LEATHER_HELMET, LEATHER_CHESTPLATE -> new StandInLeatherArmorMeta();
            default -> new StandInItemMeta();
        };
    }

    public StandInItemMeta copy() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : List.copyOf(lore);
    }

    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // The ignoreLevelRestriction flag is ignored and any level is stored, where Bukkit refuses
        // a level outside the enchantment's range unless told to ignore it.
        return !Objects.equals(enchants.put(enchantment, level), level);
    }

    @Override
    public void addItemFlags(ItemFlag... flags) {
        this.flags.addAll(List.of(flags));
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StandInItemMeta m = (StandInItemMeta) o;
        return Objects.equals(m.displayName, displayName) && Objects.equals(m.lore, lore) && m.enchants.equals(enchants)
                && m.flags.equals(flags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, flags);
    }
}
