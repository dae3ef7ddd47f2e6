// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitTask): a plain replacement for tests and the stand-in server.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
