// Stand-in for the Paper API's org.bukkit.entity.Tameable: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An animal that a player can tame.
 */
public interface Tameable extends Animals {

    boolean isTamed();

    void setTamed(boolean tamed);

    /** The owner, or null when untamed or the owner is unknown. */
    AnimalTamer getOwner();

    void setOwner(AnimalTamer tamer);
}
