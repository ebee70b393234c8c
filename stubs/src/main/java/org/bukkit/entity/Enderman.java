// Stand-in for the Paper API's org.bukkit.entity.Enderman: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.block.data.BlockData;

/**
 * An enderman.
 */
public interface Enderman extends Monster {

    /** The block the enderman holds, or null. */
    BlockData getCarriedBlock();

    void setCarriedBlock(BlockData carriedBlock);
}
