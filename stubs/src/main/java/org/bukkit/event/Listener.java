// Stand-in for the Bukkit API (org.bukkit.event.Listener): a plain replacement for tests and the stand-in server.
package org.bukkit.event;

public interface Listener {
}
