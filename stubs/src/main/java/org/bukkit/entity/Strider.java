// Stand-in for the Paper API's org.bukkit.entity.Strider: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A strider.
 */
public interface Strider extends Steerable {

    boolean isShivering();

    void setShivering(boolean shivering);
}
