// Stand-in for the Paper API's org.bukkit.scheduler.BukkitTask: only what this plug-in and its libraries call.
package org.bukkit.scheduler;

/** A scheduled task; nothing here calls its members. */
public interface BukkitTask {
}
