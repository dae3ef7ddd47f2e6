// Stand-in for the server's plug-in manager (org.bukkit.plugin.PluginManager): @EventHandler methods found by their event type.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInPluginManager implements PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method, Class<?> type) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // A disabled plug-in can register listeners here, where Bukkit throws; only methods
        // declared on the listener's own class are scanned.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && types.length == 1 && Event.class.isAssignableFrom(types[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method, types[0]));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, with no priority sorting and no ignoreCancelled
        // skipping as in Bukkit.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.type.isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName()
                            + " to " + handler.plugin.getDescription().getFullName(), cause);
                }
            }
        }
    }

    void unregister(Plugin plugin) {
        handlers.removeIf(handler -> handler.plugin == plugin);
    }
}
