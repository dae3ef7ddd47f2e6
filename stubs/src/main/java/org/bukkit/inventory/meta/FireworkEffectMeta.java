// Stand-in for the Bukkit API (org.bukkit.inventory.meta.FireworkEffectMeta): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkEffectMeta extends ItemMeta {
    void setEffect(FireworkEffect effect);
}
