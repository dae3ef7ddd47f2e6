// Stand-in for a Minecraft server's block (implements org.bukkit.block.Block): a block of the stand-in world.
package standin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private final String[] lines = {"", "", "", ""};

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public StandInWorld getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
    }

    @Override
    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x, y + face.getModY(), z);
    }

    // Light from the sky: none under a solid block, else full, one less for each block of water above.
    @Override
    public byte getLightFromSky() {
        int light = 15;
        for (StandInBlock block : world.getBlocks()) {
            if (block.x == x && block.z == z && block.y > y && block.isSolid()) {
                return 0;
            } else if (block.x == x && block.z == z && block.y > y && block.isLiquid()) {
                light--;
            }
        }
        return (byte) Math.max(0, light);
    }

    private boolean isSolid() {
        return type != Material.AIR && !isLiquid();
    }

    @Override
    public boolean isLiquid() {
        return type == Material.WATER;
    }

    private boolean isSign() {
        return type.name().endsWith("_SIGN");
    }

    @Override
    public BlockState getState() {
        return isSign() ? new SignState() : new State();
    }

    // A player writes these lines on this sign: the SignChangeEvent goes out, and its lines stand.
    public void writeSign(Player player, String... text) {
        String[] four = {"", "", "", ""};
        System.arraycopy(text, 0, four, 0, Math.min(4, text.length));
        SignChangeEvent event = new SignChangeEvent(this, player, four);
        Bukkit.getPluginManager().callEvent(event);
        for (int i = 0; i < 4; i++) {
            lines[i] = event.getLine(i);
        }
    }

    // A snapshot of the block.
    private class State implements BlockState {
    }

    // A snapshot of the sign; update writes its lines back.
    private class SignState extends State implements Sign {
        private final String[] snapshot = lines.clone();

        @Override
        public String getLine(int index) {
            return snapshot[index];
        }

        @Override
        public void setLine(int index, String line) {
            snapshot[index] = line;
        }

        @Override
        public boolean update(boolean force) {
            if (!force && !isSign()) {
                return false;
            }
            System.arraycopy(snapshot, 0, lines, 0, 4);
            return true;
        }
    }
}
