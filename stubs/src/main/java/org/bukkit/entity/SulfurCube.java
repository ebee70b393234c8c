// Stand-in for the Paper API's org.bukkit.entity.SulfurCube: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A sulfur cube.
 */
public interface SulfurCube extends Ageable {

    int getSize();

    void setSize(int size);
}
