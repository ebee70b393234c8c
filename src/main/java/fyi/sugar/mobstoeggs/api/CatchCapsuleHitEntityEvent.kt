package fyi.sugar.mobstoeggs.api

import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class CatchCapsuleHitEntityEvent : Event(), fyi.sugar.mobstoeggsapi.CatchCapsuleHitEntityEvent {
    private var playerThrower: Player? = null
    private var entityHit: Entity? = null

    override fun getHandlers(): HandlerList = handlerList

    /**
     * Stores the thrower and the hit entity. Both fields stay null until this method is called.
     */
    override fun CatchCapsuleHitEntityEvent(playerThrower: Player, entityHit: Entity) {
        this.playerThrower = playerThrower
        this.entityHit = entityHit
    }

    companion object {
        // Bukkit looks up the listeners of an event class through this static method, so every
        // instance shares the one list.
        private val handlerList = HandlerList()

        @JvmStatic
        fun getHandlerList(): HandlerList = handlerList
    }
}
