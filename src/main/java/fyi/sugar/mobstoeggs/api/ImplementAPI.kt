/*
 * Implements the MTEAPI interface by handing most calls to this plugin's internal helpers. Each of
 * those calls builds a new helper from the plugin and its arguments and returns the helper's
 * result. The class keeps no state apart from the plugin reference.
 */
package fyi.sugar.mobstoeggs.api

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.events.CapsuleCreateEvent
import fyi.sugar.mobstoeggs.events.CapsuleItemCheckEvent
import fyi.sugar.mobstoeggs.events.CaptureChallengeEvent
import fyi.sugar.mobstoeggs.events.SpawnEggCreateEvent
import fyi.sugar.mobstoeggs.events.SpawnerInteractEvent
import fyi.sugar.mobstoeggsapi.MTEAPI

import org.bukkit.NamespacedKey
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType

class ImplementAPI(private val plugin: MobsToEggs) : MTEAPI {

    override fun onChallengeCapture(
        entityHit: Entity,
        playerThrower: Player,
    ): Boolean = CaptureChallengeEvent(this.plugin, entityHit, playerThrower).onChallenge()

    /**
     * Returns true for any input; catchID and the entities are not read.
     */
    override fun getChallengeCaptureOutcome(
        catchID: String,
        entityHit: Entity,
        playerThrower: Player,
    ): Boolean {
        return true
    }

    /**
     * The egg a catch of this entity would drop, built without removing the entity or dropping
     * anything.
     */
    override fun getEntitySpawnEggItem(entity: Entity): ItemStack =
        SpawnEggCreateEvent(this.plugin, entity, null).createSpawnEgg()

    override fun spawnEntityFromSpawnEgg(spawnEggItemStack: ItemStack) {
    }

    /**
     * dropOnGround is passed through unchanged; CapsuleCreateEvent decides where the capsules go.
     */
    override fun createCatchCapsule(
        amount: Int,
        player: Player,
        dropOnGround: Boolean,
    ) = CapsuleCreateEvent(this.plugin, amount, player, dropOnGround).onCapsuleCreate()

    override fun checkIfItemIsCatchCapsule(itemStack: ItemStack): Boolean =
        CapsuleItemCheckEvent(this.plugin, itemStack).onCapsuleItemCheck()

    /**
     * Reads the string stored under the egg's "mteentitytype" key. If the item has no meta or no
     * such value, null is passed on.
     */
    override fun onSpawnerClickWithEntitySpawnEgg(
        spawnerClicked: Block,
        spawnEgg: ItemStack,
    ) = SpawnerInteractEvent(this.plugin).setSpawnerEntityType(
        spawnerClicked,
        spawnEgg.itemMeta?.persistentDataContainer?.get(NamespacedKey(this.plugin, "mteentitytype"), PersistentDataType.STRING),
    )
}
