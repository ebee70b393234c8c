// Stand-in for the Paper API's org.bukkit.entity.PufferFish: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A pufferfish.
 */
public interface PufferFish extends Creature {

    /** 0 (deflated) to 2 (fully puffed). */
    int getPuffState();

    void setPuffState(int puffState);
}
