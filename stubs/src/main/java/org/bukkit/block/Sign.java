// Stand-in for the Bukkit API (org.bukkit.block.Sign): a plain replacement for tests and the stand-in server.
package org.bukkit.block;

public interface Sign extends BlockState {
    String getLine(int index);

    void setLine(int index, String line);

    boolean update(boolean force);
}
