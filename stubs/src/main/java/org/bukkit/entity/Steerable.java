// Stand-in for the Paper API's org.bukkit.entity.Steerable: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An animal a player can ride and steer once saddled (pig, strider).
 */
public interface Steerable extends Animals {

    boolean hasSaddle();

    void setSaddle(boolean saddled);
}
