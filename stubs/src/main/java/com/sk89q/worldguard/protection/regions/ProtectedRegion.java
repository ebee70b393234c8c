// Stand-in for WorldGuard's com.sk89q.worldguard.protection.regions.ProtectedRegion: only the members this plug-in calls.
package com.sk89q.worldguard.protection.regions;

import java.util.Locale;

/**
 * A named box in one world. Like WorldGuard, ids are kept lower case.
 */
public class ProtectedRegion {

    private final String id;
    private final String worldName;
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    ProtectedRegion(String id, String worldName, double x1, double y1, double z1, double x2, double y2, double z2) {
        this.id = id.toLowerCase(Locale.ROOT);
        this.worldName = worldName;
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public String getId() {
        return id;
    }

    boolean contains(String world, double x, double y, double z) {
        return worldName.equals(world)
                && x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }
}
