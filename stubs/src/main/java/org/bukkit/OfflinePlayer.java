// Stand-in for the Bukkit API (org.bukkit.OfflinePlayer): a plain replacement for tests and the stand-in server.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();
}
