// Stand-in for the Bukkit API (org.bukkit.entity.HumanEntity): a plain replacement for tests and the stand-in server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    PlayerInventory getInventory();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    int getFoodLevel();

    void setFoodLevel(int level);

    float getSaturation();

    void setSaturation(float saturation);
}
