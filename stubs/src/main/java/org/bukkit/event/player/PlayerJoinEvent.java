// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerJoinEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Unlike Bukkit, the message here cannot be changed.
     */
    private final String joinMessage;

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() {
        return joinMessage;
    }
}
