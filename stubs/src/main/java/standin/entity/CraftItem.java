// Stand-in for a Minecraft server's dropped item (implements org.bukkit.entity.Item), named as the real server names it.
package standin.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

import standin.StandInWorld;

public class CraftItem extends CraftEntity implements Item {
    private final ItemStack item;

    public CraftItem(StandInWorld world, Location location, ItemStack item) {
        super(world, location, UUID.randomUUID());
        this.item = item;
    }

    @Override
    public ItemStack getItemStack() {
        return item;
    }
}
