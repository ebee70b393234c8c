// Stand-in for the Paper API's org.bukkit.entity.Zombie: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A zombie.
 */
public interface Zombie extends Monster, Ageable {

    /** True while turning into a drowned (for a husk: into a zombie). */
    boolean isConverting();

    int getConversionTime();

    void setConversionTime(int conversionTime);

    boolean canBreakDoors();

    void setCanBreakDoors(boolean flag);
}
