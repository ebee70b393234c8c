// Stand-in for the Paper API's org.bukkit.spawner.BaseSpawner: only what this plug-in and its libraries call.
package org.bukkit.spawner;

import org.bukkit.entity.EntityType;

public interface BaseSpawner {
    EntityType getSpawnedType();
    void setSpawnedType(EntityType type);
}
