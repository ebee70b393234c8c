// Stand-in for the Paper API's org.bukkit.entity.Axolotl: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An axolotl.
 */
public interface Axolotl extends Animals {

    Variant getVariant();

    void setVariant(Variant variant);

    boolean isPlayingDead();

    void setPlayingDead(boolean playingDead);

    /** Axolotl colours. */
    enum Variant {
        LUCY,
        WILD,
        GOLD,
        CYAN,
        BLUE
    }
}
