// Stand-in for the Paper API's org.bukkit.plugin.EventExecutor: only what this plug-in and its libraries call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface EventExecutor {
    void execute(Listener listener, Event event) throws Exception;
}
