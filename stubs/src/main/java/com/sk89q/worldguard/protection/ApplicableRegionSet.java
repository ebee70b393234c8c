// Stand-in for WorldGuard's com.sk89q.worldguard.protection.ApplicableRegionSet: only the members this plug-in calls.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.Set;

/**
 * The regions found at one point.
 */
public class ApplicableRegionSet {

    private final Set<ProtectedRegion> regions;

    public ApplicableRegionSet(Set<ProtectedRegion> regions) {
        this.regions = regions;
    }

    public Set<ProtectedRegion> getRegions() {
        return regions;
    }
}
