// Stand-in for a Minecraft server's thrown potion (implements org.bukkit.entity.ThrownPotion), named as the real server names it.
package standin.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;

import standin.StandInWorld;

public class CraftThrownPotion extends CraftEntity implements ThrownPotion {
    private ItemStack item;

    public CraftThrownPotion(StandInWorld world, Location location) {
        super(world, location, UUID.randomUUID());
    }

    @Override
    public ItemStack getItem() {
        return item;
    }

    @Override
    public void setItem(ItemStack item) {
        this.item = item;
    }
}
