// Stand-in for the Paper API's org.bukkit.entity.IronGolem: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An iron golem.
 */
public interface IronGolem extends Creature {

    boolean isPlayerCreated();

    void setPlayerCreated(boolean playerCreated);
}
