// Stand-in for the Paper API's org.bukkit.entity.Fox: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A fox.
 */
public interface Fox extends Animals {

    Type getFoxType();

    void setFoxType(Type foxType);

    /** The first trusted player, or null. */
    AnimalTamer getFirstTrustedPlayer();

    void setFirstTrustedPlayer(AnimalTamer firstTrustedPlayer);

    /** The second trusted player, or null. */
    AnimalTamer getSecondTrustedPlayer();

    void setSecondTrustedPlayer(AnimalTamer secondTrustedPlayer);

    boolean isCrouching();

    void setCrouching(boolean crouching);

    /** Fox kinds. */
    enum Type {
        RED,
        SNOW
    }
}
