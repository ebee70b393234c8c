package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.ThrownCapsuleIdentityManager

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerEggThrowEvent

/**
 * Stops thrown capsules from hatching chickens when chicken egg hatching is disabled
 */
class HatchingCancelEvent(private val plugin: MobsToEggs): Listener {

    /**
     * Skipped for cancelled throws, so only throws that go ahead are changed.
     */
    @EventHandler(ignoreCancelled = true)
    fun onHatchingEvent(event: PlayerEggThrowEvent) {

        val thrownEgg = event.egg

        // Only projectiles tagged by PlayerThrowCapsuleEvent lose hatching. Ordinary thrown eggs
        // still hatch normally.
        if (!GetConfigValue(plugin).enableChickenEggHatching) {
            // Don't cancel the event if it wasn't a capsule that was thrown
            if (ThrownCapsuleIdentityManager(plugin, thrownEgg.persistentDataContainer).getCapsuleIdentity()) {
                // Stops the chicken spawn only. The throw itself still goes ahead.
                event.isHatching = false
            }
        }

    }

}
