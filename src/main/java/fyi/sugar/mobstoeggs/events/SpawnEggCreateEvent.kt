package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.EntityEggData
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetEntityFileData
import fyi.sugar.mobstoeggs.data.GetEntityType
import fyi.sugar.mobstoeggs.utility.TextFormatManager
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType

/**
 * SpawnEggCreateEvent -> turns a caught entity into its spawn egg
 * @param plugin                    Reference to the main plugin
 * @param entityHit                 The entity that was caught
 * @param playerTarget              The player who caught it, told when its data can't be saved
 */
class SpawnEggCreateEvent(private val plugin: MobsToEggs, private val entityHit: Entity, private val playerTarget: Player?) {

    /**
     * Drops the entity's spawn egg where it stood, then removes the entity.
     */
    fun onSpawnEggCreate() {
        // The egg is built first, while the entity still exists, because its type and state are
        // read from it.
        val spawnEgg = createSpawnEgg()
        entityHit.world.dropItemNaturally(entityHit.location, spawnEgg)
        entityHit.remove()
    }

    /**
     * The egg of the mob's mobs.yml entry, carrying the markers SpawnerInteractEvent and
     * SpawnEggSpawnEvent read and the mob's saved state; a bare spawn egg when
     * remove-all-spawn-egg-data is on. The entity is left as it is.
     */
    fun createSpawnEgg(): ItemStack {
        val entityType = GetEntityType(plugin, entityHit).entityType
        val entityFile = GetEntityFileData(plugin, entityType)
        // The entry's egg material must be an exact Material constant name; valueOf throws
        // otherwise.
        val spawnEgg = ItemStack.of(Material.valueOf(entityFile.entityEggMaterial))
        // This egg carries no markers, so SpawnEggSpawnEvent leaves it to vanilla use.
        if (GetConfigValue(plugin).removeAllSpawnEggData) return spawnEgg

        val meta = spawnEgg.itemMeta
        if (entityFile.entityEggName.isNotEmpty()) {
            meta.customName(TextFormatManager.parseFormat(entityFile.entityEggName))
        }
        // Lore is written only when some line has text. Then every line is kept, and blank ones
        // become empty lines.
        if (entityFile.entityEggLore.any { it.isNotEmpty() }) {
            meta.lore(entityFile.entityEggLore.map { TextFormatManager.parseFormat(it) })
        }
        if (entityFile.entityEggCustomModelData.any { it.isNotEmpty() } || entityFile.entityEggCustomModelDataFloats.isNotEmpty()) {
            val customModelData = meta.customModelDataComponent
            // Unlike lore, blank strings are dropped from the model data strings.
            customModelData.strings = entityFile.entityEggCustomModelData.filter { it.isNotEmpty() }
            customModelData.floats = entityFile.entityEggCustomModelDataFloats
            meta.setCustomModelDataComponent(customModelData)
        }
        if (entityFile.entityEggItemModelNamespace.isNotEmpty()) {
            meta.itemModel = NamespacedKey(entityFile.entityEggItemModelNamespace, entityFile.entityEggItemModelKey)
        }

        // A vanilla type is stored lowercased (COW as "cow"); a MythicMobs internal name as it is.
        val storedType = if (entityType == entityHit.type.toString()) entityType.lowercase() else entityType
        meta.persistentDataContainer.set(NamespacedKey(plugin, "ismtespawnegg"), PersistentDataType.INTEGER, 1)
        meta.persistentDataContainer.set(NamespacedKey(plugin, "mteentitytype"), PersistentDataType.STRING, storedType)
        EntityEggData(plugin, entityHit, playerTarget, meta.persistentDataContainer, plugin.server.version).setEntitySpawnEggDataTags()
        // itemMeta gives a copy, so none of the changes above reach the egg until it is set back
        // here.
        spawnEgg.itemMeta = meta
        return spawnEgg
    }
}
