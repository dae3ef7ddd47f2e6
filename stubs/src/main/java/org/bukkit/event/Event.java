// Stand-in for the Bukkit API (org.bukkit.event.Event): a plain replacement for tests and the stand-in server.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
