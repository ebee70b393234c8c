// Stand-in for the Paper API's org.bukkit.entity.Chicken: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Keyed;

/**
 * A chicken.
 */
public interface Chicken extends Animals {

    Variant getVariant();

    void setVariant(Variant variant);

    /**
     * A chicken variant. Values come from the server's registry (RegistryKey.CHICKEN_VARIANT); there are no
     * constants here.
     */
    interface Variant extends Keyed {
    }
}
