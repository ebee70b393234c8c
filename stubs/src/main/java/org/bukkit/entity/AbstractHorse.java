// Stand-in for the Paper API's org.bukkit.entity.AbstractHorse: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.AbstractHorseInventory;

/**
 * A horse-like animal.
 */
public interface AbstractHorse extends Tameable {

    AbstractHorseInventory getInventory();

    double getJumpStrength();

    void setJumpStrength(double jumpStrength);
}
