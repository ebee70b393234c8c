// Stand-in for MythicMobs' io.lumine.mythic.api.adapters.AbstractEntity: only the members this plug-in calls.
package io.lumine.mythic.api.adapters;

import org.bukkit.entity.Entity;

/**
 * MythicMobs' wrapper of a platform entity.
 */
public interface AbstractEntity {

    Entity getBukkitEntity();
}
