// Stand-in for WorldEdit's com.sk89q.worldedit.bukkit.BukkitAdapter: only the members this plug-in calls.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.util.Location;

/**
 * Converts Bukkit locations to WorldEdit ones.
 */
public final class BukkitAdapter {

    private BukkitAdapter() {
    }

    public static Location adapt(org.bukkit.Location location) {
        // Yaw and pitch are dropped here, unlike WorldEdit.
        return new Location(location.getWorld().getName(), location.getX(), location.getY(), location.getZ());
    }
}
