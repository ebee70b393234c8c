// Stand-in for the Paper API's org.bukkit.event.Cancellable: only what this plug-in and its libraries call.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
