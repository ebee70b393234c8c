// Stand-in for the Paper API's org.bukkit.entity.Hoglin: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A hoglin.
 */
public interface Hoglin extends Animals {

    boolean isImmuneToZombification();

    void setImmuneToZombification(boolean immuneToZombification);

    boolean isAbleToBeHunted();

    void setIsAbleToBeHunted(boolean isAbleToBeHunted);

    /** True while turning into a zoglin. */
    boolean isConverting();

    int getConversionTime();

    void setConversionTime(int conversionTime);
}
