// Stand-in for the Paper API's org.bukkit.entity.Villager: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Keyed;

/**
 * A villager.
 */
public interface Villager extends Breedable {

    int getVillagerExperience();

    void setVillagerExperience(int villagerExperience);

    /**
     * A villager profession. Values come from the server's registry (RegistryKey.VILLAGER_PROFESSION);
     * there are no constants here.
     */
    interface Profession extends Keyed {
    }

    /**
     * A villager type (biome look). Values come from the server's registry
     * (RegistryKey.VILLAGER_TYPE); there are no constants here.
     */
    interface Type extends Keyed {
    }
}
