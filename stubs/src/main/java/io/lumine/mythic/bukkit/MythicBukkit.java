// Stand-in for MythicMobs' io.lumine.mythic.bukkit.MythicBukkit: only the members this plug-in calls.
package io.lumine.mythic.bukkit;

import io.lumine.mythic.core.mobs.MobExecutor;

/**
 * The MythicMobs singleton.
 */
public final class MythicBukkit {

    private static final MythicBukkit INSTANCE = new MythicBukkit();

    private final MobExecutor mobManager = new MobExecutor();

    private MythicBukkit() {
    }

    public static MythicBukkit inst() {
        return INSTANCE;
    }

    public MobExecutor getMobManager() {
        return mobManager;
    }
}
