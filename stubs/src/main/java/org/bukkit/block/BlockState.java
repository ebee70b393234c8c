// Stand-in for the Paper API's org.bukkit.block.BlockState: only what this plug-in and its libraries call.
package org.bukkit.block;

import org.bukkit.Material;

/** A snapshot of a block: changes reach the world on update. */
public interface BlockState {
    Block getBlock();
    Material getType();
    boolean update();
    boolean update(boolean force);
}
