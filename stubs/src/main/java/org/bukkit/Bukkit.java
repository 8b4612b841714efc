// Server API stand-in, with the server's listener registry.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.event.*;
import org.bukkit.plugin.*;

public final class Bukkit {
    private static final Map<Listener, Plugin> listeners = new HashMap<>();
    /**
     * Registering only records the pair; handlers are found on each callEvent, not checked at
     * registration as Bukkit does.
     */
    private static final PluginManager pluginManager = listeners::put;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Logger getLogger() {
        return Logger.getGlobal();
    }

    public static void callEvent(Object event) throws Exception {
        for (Listener listener : listeners.keySet()) {
            for (Method handler : listener.getClass().getMethods()) {
                if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) {
                    handler.invoke(listener, event);
                }
            }
        }
    }

    public static void disable(Plugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(plugin::equals);
    }
}
