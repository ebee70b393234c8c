// Stand-in for the Paper API's org.bukkit.entity.Phantom: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A phantom.
 */
public interface Phantom extends Mob {

    int getSize();

    void setSize(int size);
}
