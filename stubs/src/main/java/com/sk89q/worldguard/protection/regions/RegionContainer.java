// Stand-in for WorldGuard's com.sk89q.worldguard.protection.regions.RegionContainer: only the members this plug-in calls.
package com.sk89q.worldguard.protection.regions;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All regions of all worlds. Regions are named boxes, defined from the console.
 */
public class RegionContainer {

    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    /** HOOK: no regions, as when a stand-in server starts. */
    public void clear() {
        regions.clear();
    }

    /**
     * HOOK: defines (or redefines) a region as the box between two corners, given in any order,
     * both included.
     */
    public void define(String id, String worldName, double x1, double y1, double z1, double x2, double y2, double z2) {
        ProtectedRegion region = new ProtectedRegion(id, worldName, x1, y1, z1, x2, y2, z2);
        regions.put(region.getId(), region);
    }

    public RegionQuery createQuery() {
        return new RegionQuery(this);
    }

    Collection<ProtectedRegion> regions() {
        return regions.values();
    }
}
