// Stand-in for WorldGuard's com.sk89q.worldguard.protection.regions.RegionQuery: only the members this plug-in calls.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Looks up the regions at a point.
 */
public class RegionQuery {

    private final RegionContainer container;

    RegionQuery(RegionContainer container) {
        this.container = container;
    }

    /** The regions whose box, in the location's world, contains the location. */
    public ApplicableRegionSet getApplicableRegions(Location location) {
        Set<ProtectedRegion> found = new LinkedHashSet<>();
        for (ProtectedRegion region : container.regions()) {
            if (region.contains(location.getWorldName(), location.getX(), location.getY(), location.getZ())) {
                found.add(region);
            }
        }
        return new ApplicableRegionSet(found);
    }
}
