// Stand-in for the Paper API's org.bukkit.entity.ZombieNautilus: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Keyed;

/**
 * A zombie nautilus.
 */
public interface ZombieNautilus extends AbstractNautilus {

    Variant getVariant();

    void setVariant(Variant variant);

    /**
     * A zombie nautilus variant. Values come from the server's registry (RegistryKey.ZOMBIE_NAUTILUS_VARIANT); there are no
     * constants here.
     */
    interface Variant extends Keyed {
    }
}
