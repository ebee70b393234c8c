package fyi.sugar.mobstoeggs.api

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.events.CaptureChallengeEvent
import fyi.sugar.mobstoeggsapi.MTEAPI

import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

class ImplementAPI(private val plugin: MobsToEggs) : MTEAPI {

    /**
     * Builds a new CaptureChallengeEvent on each call and returns its onChallenge result
     * unchanged.
     */
    override fun onChallengeCapture(
        entityHit: Entity,
        playerThrower: Player,
    ): Boolean = CaptureChallengeEvent(this.plugin, entityHit, playerThrower).onChallenge()

    /**
     * Returns true for every catchID, entity and player, so every capture counts as successful.
     */
    override fun getChallengeCaptureOutcome(
        catchID: String,
        entityHit: Entity,
        playerThrower: Player,
    ): Boolean {
        return true
    }

    override fun getEntitySpawnEggItem(entity: Entity): ItemStack {
        TODO("Not yet implemented")
    }

    /**
     * Has no effect on the given item stack or the world.
     */
    override fun spawnEntityFromSpawnEgg(spawnEggItemStack: ItemStack) {
    }

    override fun createCatchCapsule(
        amount: Int,
        player: Player,
        dropOnGround: Boolean,
    ) {
        TODO("Not yet implemented")
    }

    override fun checkIfItemIsCatchCapsule(itemStack: ItemStack): Boolean {
        TODO("Not yet implemented")
    }

    override fun onSpawnerClickWithEntitySpawnEgg(
        spawnerClicked: Block,
        spawnEgg: ItemStack,
    ) {
        TODO("Not yet implemented")
    }
}
