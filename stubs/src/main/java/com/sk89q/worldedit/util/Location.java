// Stand-in for WorldEdit's com.sk89q.worldedit.util.Location: only the members this plug-in calls.
package com.sk89q.worldedit.util;

/**
 * A point in a world, known here by the world's name.
 */
public class Location {

    private final String worldName;
    private final double x;
    private final double y;
    private final double z;

    public Location(String worldName, double x, double y, double z) {
        this.worldName = worldName;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Stand-in only: the name of the world (WorldEdit keeps the world as its extent). */
    public String getWorldName() {
        return worldName;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
