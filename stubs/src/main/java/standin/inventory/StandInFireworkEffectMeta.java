// Stand-in for the Bukkit server's firework star meta (org.bukkit.inventory.meta.FireworkEffectMeta): compared by value.
package standin.inventory;

import java.util.Objects;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkEffectMeta;

public class StandInFireworkEffectMeta extends StandInItemMeta implements FireworkEffectMeta {
    private FireworkEffect effect;

    @Override
    public void setEffect(FireworkEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(((StandInFireworkEffectMeta) o).effect, effect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), effect);
    }
}
