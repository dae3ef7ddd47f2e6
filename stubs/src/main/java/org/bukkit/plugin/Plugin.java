// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin): a plain replacement for tests and the stand-in server.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    PluginDescriptionFile getDescription();

    Logger getLogger();

    String getName();
}
