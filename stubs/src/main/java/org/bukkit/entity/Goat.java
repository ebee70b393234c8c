// Stand-in for the Paper API's org.bukkit.entity.Goat: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A goat.
 */
public interface Goat extends Animals {

    boolean isScreaming();

    void setScreaming(boolean screaming);

    boolean hasLeftHorn();

    void setLeftHorn(boolean hasHorn);

    boolean hasRightHorn();

    void setRightHorn(boolean hasHorn);
}
