// Stand-in for the Bukkit API (org.bukkit.inventory.meta.PotionMeta): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.bukkit.potion.PotionData;

public interface PotionMeta extends ItemMeta {
    void setBasePotionData(PotionData data);

    void setColor(Color color);
}
