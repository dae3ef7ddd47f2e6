// Stand-in for the Bukkit API (org.bukkit.block.BlockState): a plain replacement for tests and the stand-in server.
package org.bukkit.block;

public interface BlockState {
}
