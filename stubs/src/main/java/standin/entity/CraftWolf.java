// Stand-in for a Minecraft server's wolf (implements org.bukkit.entity.Wolf), named as the real server names it.
package standin.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;

import standin.StandInWorld;

public class CraftWolf extends CraftLivingEntity implements Wolf {
    private Player owner;
    private boolean breed = true;

    public CraftWolf(StandInWorld world, Location location) {
        super(world, location, EntityType.WOLF, UUID.randomUUID(), 8, EntityCategory.NONE);
    }

    @Override
    public boolean isTamed() {
        return owner != null;
    }

    @Override
    public Player getOwner() {
        return owner;
    }

    @Override
    public void setOwner(Player owner) {
        this.owner = owner;
    }

    @Override
    public void setBreed(boolean breed) {
        this.breed = breed;
    }
}
