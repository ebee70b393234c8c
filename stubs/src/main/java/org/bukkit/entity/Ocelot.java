// Stand-in for the Paper API's org.bukkit.entity.Ocelot: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An ocelot.
 */
public interface Ocelot extends Animals {

    boolean isTrusting();

    void setTrusting(boolean trusting);
}
