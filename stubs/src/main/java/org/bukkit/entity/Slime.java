// Stand-in for the Paper API's org.bukkit.entity.Slime: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A slime.
 */
public interface Slime extends Mob {

    int getSize();

    void setSize(int size);
}
