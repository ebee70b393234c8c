// Stand-in for the Paper API's org.bukkit.event.Listener: only what this plug-in and its libraries call.
package org.bukkit.event;

public interface Listener {
}
