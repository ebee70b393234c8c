package fyi.sugar.mobstoeggsapi

import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

/**
 * The service other plug-ins take from the services manager to work with catch capsules and spawn eggs.
 */
interface MTEAPI {
    fun onChallengeCapture(entityHit: Entity, playerThrower: Player): Boolean

    fun getChallengeCaptureOutcome(catchID: String, entityHit: Entity, playerThrower: Player): Boolean

    /**
     * The egg carries the ismtespawnegg and mteentitytype markers, and the entity is left in
     * place.
     */
    fun getEntitySpawnEggItem(entity: Entity): ItemStack

    fun spawnEntityFromSpawnEgg(spawnEggItemStack: ItemStack)

    /**
     * With dropOnGround true the capsules land on the ground as one stack of the given amount.
     */
    fun createCatchCapsule(amount: Int, player: Player, dropOnGround: Boolean)

    fun checkIfItemIsCatchCapsule(itemStack: ItemStack): Boolean

    fun onSpawnerClickWithEntitySpawnEgg(spawnerClicked: Block, spawnEgg: ItemStack)
}
