// Stand-in for the Bukkit API (org.bukkit.entity.Player): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Declares only part of Bukkit's Player; here Spigot is abstract, whereas Bukkit's Spigot methods
 * throw by default.
 */
public interface Player extends HumanEntity, OfflinePlayer {
    String getDisplayName();

    Player getPlayer();

    boolean isOnline();

    Location getEyeLocation();

    boolean isSneaking();

    void setSneaking(boolean sneaking);

    int getLevel();

    void setLevel(int level);

    void setAllowFlight(boolean allow);

    boolean isFlying();

    void setFlying(boolean flying);

    float getFlySpeed();

    void setFlySpeed(float speed);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Spigot spigot();

    abstract class Spigot {
        public abstract void sendMessage(ChatMessageType type, BaseComponent... components);
    }
}
