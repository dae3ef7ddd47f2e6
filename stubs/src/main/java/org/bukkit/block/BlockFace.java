// Stand-in for the Bukkit API (org.bukkit.block.BlockFace): a plain replacement for tests and the stand-in server.
package org.bukkit.block;

public enum BlockFace {
    UP(1), DOWN(-1);

    private final int modY;

    BlockFace(int modY) {
        this.modY = modY;
    }

    public int getModY() {
        return modY;
    }
}
