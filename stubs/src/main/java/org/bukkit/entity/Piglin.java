// Stand-in for the Paper API's org.bukkit.entity.Piglin: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A piglin.
 */
public interface Piglin extends Monster, Ageable {

    boolean isAbleToHunt();

    void setIsAbleToHunt(boolean isAbleToHunt);
}
