// Stand-in for the Paper API's org.bukkit.entity.MushroomCow: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A mooshroom.
 */
public interface MushroomCow extends Animals {

    Variant getVariant();

    void setVariant(Variant variant);

    /** Mooshroom colours. */
    enum Variant {
        RED,
        BROWN
    }
}
