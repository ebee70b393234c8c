package fyi.sugar.mobstoeggsapi

import org.bukkit.entity.Player
import org.bukkit.entity.Projectile

/**
 * Fired when a player throws a catch capsule.
 */
interface CatchCapsuleThrowEvent {
    /**
     * The function shares the interface's name and receives the thrower and the capsule
     * projectile.
     */
    fun CatchCapsuleThrowEvent(playerThrower: Player, catchCapsule: Projectile)
}
