// Stand-in for the Paper API's org.bukkit.entity.Vex: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A vex.
 */
public interface Vex extends Monster {

    boolean isCharging();

    void setCharging(boolean charging);

    /** Ticks left before the vex starts taking damage. */
    int getLimitedLifetimeTicks();

    void setLimitedLifetimeTicks(int limitedLifetimeTicks);
}
