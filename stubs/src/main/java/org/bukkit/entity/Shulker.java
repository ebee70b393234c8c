// Stand-in for the Paper API's org.bukkit.entity.Shulker: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

/**
 * A shulker.
 */
public interface Shulker extends Creature {

    /** The dye colour, or null for the default (undyed) shulker. */
    DyeColor getColor();

    void setColor(DyeColor color);

    /** How far the shell is open, 0 to 1. */
    float getPeek();

    void setPeek(float peek);
}
