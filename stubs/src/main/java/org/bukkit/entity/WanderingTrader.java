// Stand-in for the Paper API's org.bukkit.entity.WanderingTrader: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A wandering trader.
 */
public interface WanderingTrader extends Breedable {

    /** Ticks before the trader despawns; 0 or less means never. */
    int getDespawnDelay();

    void setDespawnDelay(int despawnDelay);
}
