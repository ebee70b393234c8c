// Stand-in for the Paper API's org.bukkit.block.data.BlockData: only what this plug-in and its libraries call.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();
    String getAsString();
    String getAsString(boolean hideUnspecified);
}
