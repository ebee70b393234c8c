// Stand-in for the Paper API's org.bukkit.entity.Allay: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An allay.
 */
public interface Allay extends Creature {

    /** Ticks until the allay can duplicate again. */
    long getDuplicationCooldown();

    void setDuplicationCooldown(long duplicationCooldown);
}
