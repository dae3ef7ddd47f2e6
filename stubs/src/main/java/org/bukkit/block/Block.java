// Stand-in for the Bukkit API (org.bukkit.block.Block): a plain replacement for tests and the stand-in server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();

    Location getLocation();

    Material getType();

    void setType(Material type);

    Block getRelative(BlockFace face);

    byte getLightFromSky();

    boolean isLiquid();

    BlockState getState();
}
