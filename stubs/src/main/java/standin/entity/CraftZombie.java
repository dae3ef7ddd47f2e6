// Stand-in for a Minecraft server's zombie (an org.bukkit.entity.LivingEntity), named as the real server names it.
package standin.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityCategory;

import standin.StandInWorld;

public class CraftZombie extends CraftLivingEntity {
    public CraftZombie(StandInWorld world, Location location) {
        super(world, location, UUID.randomUUID(), 20, EntityCategory.UNDEAD);
    }
}
