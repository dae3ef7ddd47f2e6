// Stand-in for the Bukkit API (org.bukkit.plugin.PluginManager): a plain replacement for tests and the stand-in server.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
