// Stand-in for the Paper API's org.bukkit.entity.Bat: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A bat.
 */
public interface Bat extends Mob {

    boolean isAwake();

    void setAwake(boolean awake);
}
