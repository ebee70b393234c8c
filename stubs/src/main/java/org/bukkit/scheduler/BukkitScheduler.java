// Stand-in for the Paper API's org.bukkit.scheduler.BukkitScheduler: only what this plug-in and its libraries call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs on the main thread. */
    BukkitTask runTask(Plugin plugin, Runnable task);
    /** Runs on another thread. */
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
