package fyi.sugar.mobstoeggsapi

import org.bukkit.entity.Entity
import org.bukkit.entity.Player

/**
 * Fired when a catch capsule hits an entity, just before the catch outcome runs.
 */
interface CatchCapsuleHitEntityEvent {
    /**
     * The function shares the interface's name and receives the thrower and the entity struck.
     */
    fun CatchCapsuleHitEntityEvent(playerThrower: Player, entityHit: Entity)
}
