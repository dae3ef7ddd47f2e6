// Stand-in for the Bukkit server's leather armour meta (org.bukkit.inventory.meta.LeatherArmorMeta): compared by value.
package standin.inventory;

import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StandInLeatherArmorMeta extends StandInItemMeta implements LeatherArmorMeta {
    private Color color;

    @Override
    public void setColor(Color color) {
        // Null stays null here, whereas Bukkit substitutes the default leather colour.
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(((StandInLeatherArmorMeta) o).color, color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), color);
    }
}
