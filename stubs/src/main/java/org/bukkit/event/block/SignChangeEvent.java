// Stand-in for the Bukkit API (org.bukkit.event.block.SignChangeEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A player wrote a sign; the lines that stand on it after the event are the event's lines. */
public class SignChangeEvent extends BlockEvent {
    private final Player player;
    private final String[] lines;

    public SignChangeEvent(Block block, Player player, String[] lines) {
        super(block);
        this.player = player;
        this.lines = lines;
    }

    public Player getPlayer() {
        return player;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
