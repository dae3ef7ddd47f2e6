// Stand-in for the Bukkit API (org.bukkit.event.Cancellable): a plain replacement for tests and the stand-in server.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
