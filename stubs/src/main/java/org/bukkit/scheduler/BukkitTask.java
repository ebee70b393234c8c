// Stand-in for the Paper API's org.bukkit.scheduler.BukkitTask: only what this plug-in and its libraries call.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
    void cancel();
    boolean isCancelled();
}
