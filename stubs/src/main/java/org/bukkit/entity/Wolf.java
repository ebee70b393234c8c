// Stand-in for the Paper API's org.bukkit.entity.Wolf: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;
import org.bukkit.Keyed;

/**
 * A wolf.
 */
public interface Wolf extends Tameable {

    DyeColor getCollarColor();

    void setCollarColor(DyeColor collarColor);

    boolean isAngry();

    void setAngry(boolean angry);

    boolean isInterested();

    void setInterested(boolean interested);

    Variant getVariant();

    void setVariant(Variant variant);

    /**
     * A wolf variant. Values come from the server's registry (RegistryKey.WOLF_VARIANT); there are no
     * constants here.
     */
    interface Variant extends Keyed {
    }
}
