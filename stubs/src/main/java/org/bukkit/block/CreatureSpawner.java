// Stand-in for the Paper API's org.bukkit.block.CreatureSpawner: only what this plug-in and its libraries call.
package org.bukkit.block;

import org.bukkit.spawner.Spawner;

public interface CreatureSpawner extends BlockState, Spawner {
}
