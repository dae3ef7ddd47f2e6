// Stand-in for the server's scheduler (org.bukkit.scheduler.BukkitScheduler): every task, sync or async, runs on the tick thread.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    private class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long due;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.period = period;
            this.due = currentTick + Math.max(1, delay);
        }

        @Override
        public int getTaskId() {
            return id;
        }

        void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }

    /**
     * This stub accepts a null or disabled plugin and a null task, which the Bukkit server's
     * scheduler rejects.
     */
    private Task add(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, delay, period);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(plugin, task, 0, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, Math.max(1, period));
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, 0).id;
    }

    void cancelTasks(Plugin plugin) {
        new ArrayList<>(tasks).stream().filter(t -> t.plugin == plugin).forEach(Task::cancel);
    }

    // Runs the tasks due at this tick, in the order they were scheduled; a timer is then due again a period later.
    void tick(long tick) {
        currentTick = tick;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.due > tick) {
                continue;
            }
            try {
                task.runnable.run();
            } catch (Throwable e) {
                task.plugin.getLogger().log(Level.WARNING, "Task #" + task.id + " for "
                        + task.plugin.getDescription().getFullName() + " generated an exception", e);
            }
            if (task.period > 0) {
                task.due += task.period;
            } else {
                tasks.remove(task);
            }
        }
    }
}
