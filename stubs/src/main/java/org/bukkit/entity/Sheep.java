// Stand-in for the Paper API's org.bukkit.entity.Sheep: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

/**
 * A sheep.
 */
public interface Sheep extends Animals {

    boolean isSheared();

    void setSheared(boolean sheared);

    DyeColor getColor();

    void setColor(DyeColor color);
}
