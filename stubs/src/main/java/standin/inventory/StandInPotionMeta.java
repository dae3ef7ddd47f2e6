// Stand-in for the Bukkit server's potion meta (org.bukkit.inventory.meta.PotionMeta): plain values compared by value.
package standin.inventory;

import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;

public class StandInPotionMeta extends StandInItemMeta implements PotionMeta {
    private PotionData base;
    private Color color;

    @Override
    public void setBasePotionData(PotionData data) {
        // Null is stored here, whereas Bukkit rejects null base potion data.
        base = data;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(((StandInPotionMeta) o).base, base)
                && Objects.equals(((StandInPotionMeta) o).color, color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), base, color);
    }
}
