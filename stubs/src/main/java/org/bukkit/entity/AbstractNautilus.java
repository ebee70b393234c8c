// Stand-in for the Paper API's org.bukkit.entity.AbstractNautilus: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.AbstractHorseInventory;

/**
 * A nautilus or zombie nautilus.
 */
public interface AbstractNautilus extends Tameable {

    /** Holds the saddle. */
    AbstractHorseInventory getInventory();
}
