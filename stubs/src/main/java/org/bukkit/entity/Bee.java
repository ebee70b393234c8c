// Stand-in for the Paper API's org.bukkit.entity.Bee: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A bee.
 */
public interface Bee extends Animals {

    /** Ticks the bee stays angry. */
    int getAnger();

    void setAnger(int anger);

    int getCannotEnterHiveTicks();

    void setCannotEnterHiveTicks(int cannotEnterHiveTicks);

    boolean hasNectar();

    void setHasNectar(boolean nectar);

    boolean hasStung();

    void setHasStung(boolean stung);
}
