// Stand-in for the Paper API's org.bukkit.entity.CopperGolem: only the members this plug-in calls.
package org.bukkit.entity;

import io.papermc.paper.world.WeatheringCopperState;

/**
 * A copper golem.
 */
public interface CopperGolem extends Creature {

    /** How the golem oxidizes next. */
    Oxidizing getOxidizing();

    void setOxidizing(Oxidizing oxidizing);

    WeatheringCopperState getWeatheringState();

    void setWeatheringState(WeatheringCopperState weatheringState);

    /**
     * The oxidizing state of a copper golem: {@link Waxed} (never oxidizes further), {@link Unset}
     * (not waxed, next weathering not yet scheduled) or {@link AtTime} (next weathering at an absolute
     * game time).
     */
    sealed interface Oxidizing permits Oxidizing.Waxed, Oxidizing.Unset, Oxidizing.AtTime {

        /** The one {@link Unset} instance. */
        static Oxidizing unset() {
            return Unset.INSTANCE;
        }

        /** The one {@link Waxed} instance. */
        static Oxidizing waxed() {
            return Waxed.INSTANCE;
        }

        /** The next weathering at the given absolute game time, in ticks. */
        static AtTime atTime(long time) {
            return new AtTime(time);
        }

        /** Waxed: the golem will not oxidize further. */
        final class Waxed implements Oxidizing {
            private static final Waxed INSTANCE = new Waxed();

            private Waxed() {
            }
        }

        /** Not waxed, and the next weathering has not been scheduled yet. */
        final class Unset implements Oxidizing {
            private static final Unset INSTANCE = new Unset();

            private Unset() {
            }
        }

        /** The absolute game time of the next weathering. */
        record AtTime(long time) implements Oxidizing {
        }
    }
}
