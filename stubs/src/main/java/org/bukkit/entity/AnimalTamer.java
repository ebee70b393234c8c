// Stand-in for the Paper API's org.bukkit.entity.AnimalTamer: only the members this plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

/**
 * Something that can tame an animal: in practice a player.
 */
public interface AnimalTamer {

    UUID getUniqueId();

    String getName();
}
