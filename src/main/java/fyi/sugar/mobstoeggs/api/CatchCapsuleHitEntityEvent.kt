package fyi.sugar.mobstoeggs.api

import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class CatchCapsuleHitEntityEvent : Event(), fyi.sugar.mobstoeggsapi.CatchCapsuleHitEntityEvent {
    private val handlerList = HandlerList()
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
}
