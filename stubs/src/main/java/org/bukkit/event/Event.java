// Stand-in for the Paper API's org.bukkit.event.Event: only what this plug-in and its libraries call.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
