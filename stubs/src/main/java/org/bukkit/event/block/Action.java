// Stand-in for the Bukkit API (org.bukkit.event.block.Action): a plain replacement for tests and the stand-in server.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
