// Stand-in for the Paper API's org.bukkit.entity.TropicalFish: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

/**
 * A tropical fish.
 */
public interface TropicalFish extends Creature {

    Pattern getPattern();

    void setPattern(Pattern pattern);

    DyeColor getBodyColor();

    void setBodyColor(DyeColor bodyColor);

    DyeColor getPatternColor();

    void setPatternColor(DyeColor patternColor);

    /** Tropical fish patterns. */
    enum Pattern {
        KOB,
        SUNSTREAK,
        SNOOPER,
        DASHER,
        BRINELY,
        SPOTTY,
        FLOPPER,
        STRIPEY,
        GLITTER,
        BLOCKFISH,
        BETTY,
        CLAYFISH
    }
}
