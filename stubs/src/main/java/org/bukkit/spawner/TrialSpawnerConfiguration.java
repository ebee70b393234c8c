// Stand-in for the Paper API's org.bukkit.spawner.TrialSpawnerConfiguration: only what this plug-in and its libraries call.
package org.bukkit.spawner;

public interface TrialSpawnerConfiguration extends BaseSpawner {
}
