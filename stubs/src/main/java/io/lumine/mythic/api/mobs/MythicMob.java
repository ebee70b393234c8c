// Stand-in for MythicMobs' io.lumine.mythic.api.mobs.MythicMob: only the members this plug-in calls.
package io.lumine.mythic.api.mobs;

/**
 * A mob type.
 */
public interface MythicMob {

    String getInternalName();
}
