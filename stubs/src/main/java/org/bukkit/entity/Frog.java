// Stand-in for the Paper API's org.bukkit.entity.Frog: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Keyed;

/**
 * A frog.
 */
public interface Frog extends Animals {

    Variant getVariant();

    void setVariant(Variant variant);

    /**
     * A frog variant. Values come from the server's registry (RegistryKey.FROG_VARIANT); there are no
     * constants here.
     */
    interface Variant extends Keyed {
    }
}
