// Stand-in for the Paper API's org.bukkit.entity.Skeleton: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A skeleton.
 */
public interface Skeleton extends Monster {

    /** True while turning into a stray. */
    boolean isConverting();

    int getConversionTime();

    void setConversionTime(int conversionTime);
}
