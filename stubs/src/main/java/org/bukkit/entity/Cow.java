// Stand-in for the Paper API's org.bukkit.entity.Cow: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Keyed;

/**
 * A cow.
 */
public interface Cow extends Animals {

    Variant getVariant();

    void setVariant(Variant variant);

    /**
     * A cow variant. Values come from the server's registry (RegistryKey.COW_VARIANT); there are no
     * constants here.
     */
    interface Variant extends Keyed {
    }
}
