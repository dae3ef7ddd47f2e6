// Stand-in for a Minecraft server's bat (an org.bukkit.entity.LivingEntity), named as the real server names it.
package standin.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.EntityType;

import standin.StandInWorld;

public class CraftBat extends CraftLivingEntity {
    public CraftBat(StandInWorld world, Location location) {
        super(world, location, EntityType.BAT, UUID.randomUUID(), 6, EntityCategory.NONE);
    }
}
