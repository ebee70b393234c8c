// Stand-in for the Paper API's org.bukkit.OfflinePlayer: only what this plug-in and its libraries call.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();
    String getName();
}
