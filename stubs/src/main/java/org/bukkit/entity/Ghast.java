// Stand-in for the Paper API's org.bukkit.entity.Ghast: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A ghast.
 */
public interface Ghast extends Mob {

    boolean isCharging();

    void setCharging(boolean charging);
}
