// Stand-in for the Paper API's org.bukkit.entity.ZombieVillager: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A zombie villager.
 */
public interface ZombieVillager extends Zombie {

    Villager.Profession getVillagerProfession();

    void setVillagerProfession(Villager.Profession villagerProfession);

    Villager.Type getVillagerType();

    void setVillagerType(Villager.Type villagerType);

    /** True while being cured back into a villager. */
    boolean isConverting();

    int getConversionTime();

    void setConversionTime(int conversionTime);
}
