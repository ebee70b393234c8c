/*
 * Retypes a spawner or trial spawner when a player right-clicks it with an item whose persistent
 * data names an entity type. The handler reads the clicked item, block and action, checks the
 * global toggle, the block type, an optional marker key on the item and, when enabled, a
 * per-entity permission. It then passes the stored type to setSpawnerEntityType, which edits the
 * block-state snapshot and writes it back. In survival, a non-spawn-egg item is then reduced by
 * one. Config and language data are re-read on each click rather than cached.
 */
package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetEntityFileData
import fyi.sugar.mobstoeggs.data.GetLanguageData
import org.bukkit.GameMode
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.block.Block
import org.bukkit.block.BlockState
import org.bukkit.entity.EntityType
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.persistence.PersistentDataType
import org.bukkit.spawner.BaseSpawner
import org.bukkit.spawner.Spawner
import org.bukkit.spawner.TrialSpawnerConfiguration

class SpawnerInteractEvent(private val plugin: MobsToEggs) : Listener {

    /**
     * Running at HIGHEST, and only for clicks no other handler cancelled, lets protection handlers
     * at earlier priorities stop the change before the spawner is touched.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    fun onMobSpawnerClick(event: PlayerInteractEvent) {

        //region VARIABLES
        val playerTarget: Player = event.player
        val itemClicked: ItemStack? = event.item
        val blockTarget: Block? = event.clickedBlock
        val eventAction: Action = event.action
        val itemClickedData: PersistentDataContainer? = itemClicked?.itemMeta?.persistentDataContainer
        //endregion

        //region DO_IT
        if (itemClicked == null) {
            return
        }
        if (eventAction == Action.RIGHT_CLICK_BLOCK) {
            // Only block right-clicks get this far, and the global switch is read fresh on each
            // click, so a config change applies without re-registering the listener.
            if (!GetConfigValue(plugin).globalValuesChangeSpawners) {
                return
            }
            // A null clicked block makes the subject null, which falls into the else branch and
            // returns.
            when (blockTarget?.type) {
                Material.SPAWNER, Material.TRIAL_SPAWNER -> {
                    if (itemClickedData != null) {
                        // The marker key is only enforced when present: an item without it still
                        // goes on to the entity-type check, while one carrying any value other
                        // than 1 is rejected.
                        if (itemClickedData.has(
                                NamespacedKey(plugin, "ismtespawnegg"),
                                PersistentDataType.INTEGER
                            )
                        ) {
                            val isMteEgg = itemClickedData.get(
                                NamespacedKey(
                                    plugin,
                                    "ismtespawnegg"
                                ),
                                PersistentDataType.INTEGER
                            )
                            if (isMteEgg == null || isMteEgg != 1) {
                                return
                            }
                        }
                        // Items with no stored entity type are ignored here without cancelling the
                        // event.
                        if (itemClickedData.has(
                                NamespacedKey(plugin, "mteentitytype"),
                                PersistentDataType.STRING
                            )
                        ) {
                            val entityType = itemClickedData.get(
                                NamespacedKey(
                                    plugin,
                                    "mteentitytype"
                                ),
                                PersistentDataType.STRING
                            )
                            // The node is built from the raw stored string, so a stored "zombie"
                            // needs mobstoeggs.spawner.zombie.
                            if (GetConfigValue(plugin).globalValuesUsePermissions &&
                                !playerTarget.hasPermission("mobstoeggs.spawner.$entityType")
                            ) {
                                val data = GetLanguageData(plugin)
                                playerTarget.sendMessage(
                                    data.getSpawnerChangeNoPermission(
                                        entityData = GetEntityFileData(
                                            plugin,
                                            entityType!!
                                        ).entityName
                                    )
                                )
                                // Cancelling a denied click prevents the interaction from
                                // continuing after the denial message.
                                event.isCancelled = true
                                return
                            }
                            setSpawnerEntityType(blockTarget, entityType)
                            //region ITEM
                            if (playerTarget.gameMode == GameMode.SURVIVAL &&
                                !itemClicked.type.name.contains("SPAWN_EGG", ignoreCase = true)
                            ) {
                                // The main hand is matched first by material alone. A clicked
                                // stack of 5 leaves 4; a stack of 1 leaves 0.
                                if (playerTarget.inventory.itemInMainHand.type == itemClicked.type) {
                                    playerTarget.inventory.itemInMainHand.amount = itemClicked.amount - 1
                                } else if (playerTarget.inventory.itemInOffHand.type == itemClicked.type) {
                                    playerTarget.inventory.itemInOffHand.amount = itemClicked.amount - 1
                                }
                            }
                            //endregion
                        }
                    }
                }

                else -> {
                    return
                }
            }
        }
        //endregion

    }

    /**
     * Sets a spawner to the entity type stored on a spawn egg. SpawnerInteractEvent and the API's
     * onSpawnerClickWithEntitySpawnEgg both change spawners through this.
     */
    fun setSpawnerEntityType(blockTarget: Block, entityType: String?) {
        //region SPAWNER_CONFIGURATION
        val state: BlockState = blockTarget.state
        // Branches are tested in order, so a state that is a Spawner takes the first branch even
        // if it also matches a later type.
        when (state) {
            is Spawner -> {
                // The stored name is upper-cased before lookup, so "zombie" becomes ZOMBIE. A null
                // string fails at !!, and a name with no matching constant makes valueOf throw.
                state.apply { spawnedType = EntityType.valueOf(entityType?.uppercase()!!) }
            }

            is TrialSpawnerConfiguration -> {
                state.apply { spawnedType = EntityType.valueOf(entityType?.uppercase()!!) }
            }

            is BaseSpawner -> {
                state.apply { spawnedType = EntityType.valueOf(entityType?.uppercase()!!) }
            }
        }
        // Edits go to a snapshot of the block, so nothing reaches the world until this call;
        // passing true forces the write.
        state.update(true)
        //endregion
    }

}
