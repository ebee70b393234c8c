package fyi.sugar.mobstoeggs.api

import org.bukkit.entity.Player
import org.bukkit.entity.Projectile
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class CatchCapsuleThrowEvent : Event(), fyi.sugar.mobstoeggsapi.CatchCapsuleThrowEvent {
    private var playerThrower: Player? = null
    private var catchCapsule: Projectile? = null

    override fun getHandlers(): HandlerList = handlerList

    /**
     * Stores the thrower and the capsule projectile. Both fields stay null until this method is
     * called.
     */
    override fun CatchCapsuleThrowEvent(playerThrower: Player, catchCapsule: Projectile) {
        this.playerThrower = playerThrower
        this.catchCapsule = catchCapsule
    }

    companion object {
        // Bukkit looks up the listeners of an event class through this static method, so every
        // instance shares the one list.
        private val handlerList = HandlerList()

        @JvmStatic
        fun getHandlerList(): HandlerList = handlerList
    }
}
