// Stand-in for the Paper API's org.bukkit.spawner.Spawner: only what this plug-in and its libraries call.
package org.bukkit.spawner;

public interface Spawner extends BaseSpawner {
}
