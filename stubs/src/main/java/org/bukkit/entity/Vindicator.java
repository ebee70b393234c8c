// Stand-in for the Paper API's org.bukkit.entity.Vindicator: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A vindicator.
 */
public interface Vindicator extends Monster {

    boolean isJohnny();

    void setJohnny(boolean johnny);
}
