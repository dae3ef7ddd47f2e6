// Stand-in for a Minecraft server's wolf (implements org.bukkit.entity.Wolf), named as the real server names it.
package standin.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;

import standin.StandInWorld;

public class CraftWolf extends CraftLivingEntity implements Wolf {
    private Player owner;

    public CraftWolf(StandInWorld world, Location location) {
        super(world, location, UUID.randomUUID(), 8, EntityCategory.NONE);
    }

    @Override
    public Player getOwner() {
        return owner;
    }

    @Override
    public void setOwner(Player owner) {
        this.owner = owner;
    }

    // Nothing breeds in the stand-in.
    @Override
    public void setBreed(boolean breed) {
    }
}
