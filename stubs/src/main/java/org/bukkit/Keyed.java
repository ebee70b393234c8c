// Stand-in for the Paper API's org.bukkit.Keyed: only what this plug-in and its libraries call.
package org.bukkit;

public interface Keyed {
    NamespacedKey getKey();
}
