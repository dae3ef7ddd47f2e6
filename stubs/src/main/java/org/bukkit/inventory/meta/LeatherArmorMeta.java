// Stand-in for the Bukkit API (org.bukkit.inventory.meta.LeatherArmorMeta): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {
    void setColor(Color color);
}
