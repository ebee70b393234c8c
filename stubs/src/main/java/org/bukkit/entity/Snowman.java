// Stand-in for the Paper API's org.bukkit.entity.Snowman: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A snow golem.
 */
public interface Snowman extends Creature {

    boolean isDerp();

    void setDerp(boolean derp);
}
