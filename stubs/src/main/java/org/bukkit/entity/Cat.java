// Stand-in for the Paper API's org.bukkit.entity.Cat: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;
import org.bukkit.Keyed;

/**
 * A cat.
 */
public interface Cat extends Tameable {

    Type getCatType();

    void setCatType(Type catType);

    DyeColor getCollarColor();

    void setCollarColor(DyeColor collarColor);

    /**
     * A cat variant. Values come from the server's registry (RegistryKey.CAT_VARIANT); there are no
     * constants here.
     */
    interface Type extends Keyed {
    }
}
