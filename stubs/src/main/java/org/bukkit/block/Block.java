// Stand-in for the Paper API's org.bukkit.block.Block: only what this plug-in and its libraries call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();
    void setType(Material type);
    BlockState getState();
    World getWorld();
    Location getLocation();
    int getX();
    int getY();
    int getZ();
    Block getRelative(BlockFace face);
}
