// Stand-in for the Paper API's org.bukkit.entity.Pig: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Keyed;

/**
 * A pig.
 */
public interface Pig extends Steerable {

    Variant getVariant();

    void setVariant(Variant variant);

    /**
     * A pig variant. Values come from the server's registry (RegistryKey.PIG_VARIANT); there are no
     * constants here.
     */
    interface Variant extends Keyed {
    }
}
