// Stand-in for the Paper API's io.papermc.paper.world.WeatheringCopperState: the four weathering stages.
package io.papermc.paper.world;

/**
 * How far copper has weathered, from fresh to fully oxidized.
 */
public enum WeatheringCopperState {
    UNAFFECTED,
    EXPOSED,
    WEATHERED,
    OXIDIZED
}
