// Stand-in for WorldGuard's com.sk89q.worldguard.WorldGuard: only the members this plug-in calls.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;
import com.sk89q.worldguard.protection.regions.RegionContainer;

/**
 * The WorldGuard singleton; its platform holds the one region container.
 */
public final class WorldGuard {

    private static final WorldGuard INSTANCE = new WorldGuard();

    private final RegionContainer regionContainer = new RegionContainer();
    private final WorldGuardPlatform platform = () -> regionContainer;

    private WorldGuard() {
    }

    public static WorldGuard getInstance() {
        return INSTANCE;
    }

    public WorldGuardPlatform getPlatform() {
        return platform;
    }
}
