// Stand-in for the Paper API's org.bukkit.entity.SkeletonHorse: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A skeleton horse.
 */
public interface SkeletonHorse extends AbstractHorse {

    /** True for a skeleton trap horse. */
    boolean isTrapped();

    void setTrapped(boolean trapped);

    int getTrapTime();

    void setTrapTime(int trapTime);
}
