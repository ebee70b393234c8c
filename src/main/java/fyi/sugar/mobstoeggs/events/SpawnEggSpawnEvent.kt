package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.EntityEggData

import io.lumine.mythic.bukkit.MythicBukkit

import org.bukkit.GameMode
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.entity.EntityType
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.persistence.PersistentDataType

/**
 * SpawnEggSpawnEvent -> hatches a caught mob from its spawn egg
 * @param plugin Reference to the main plugin
 */
class SpawnEggSpawnEvent(private val plugin: MobsToEggs) : Listener {

    /**
     * A right-click on a block other than a spawner (SpawnerInteractEvent handles those) with an
     * egg carrying the markers replaces the vanilla use: the mob is spawned on the clicked face
     * with the egg's saved state, and one egg is used up unless the player is in creative. Like
     * SpawnerInteractEvent it runs at HIGHEST and skips clicks a protection handler cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    fun onSpawnEggUse(event: PlayerInteractEvent) {
        if (event.action != Action.RIGHT_CLICK_BLOCK) return
        val spawnEgg = event.item ?: return
        val blockClicked = event.clickedBlock ?: return
        // Both spawner blocks are skipped, so an egg used on one is handled by
        // SpawnerInteractEvent alone.
        if (blockClicked.type == Material.SPAWNER || blockClicked.type == Material.TRIAL_SPAWNER) return
        val eggData = spawnEgg.itemMeta?.persistentDataContainer ?: return
        if (eggData.get(NamespacedKey(plugin, "ismtespawnegg"), PersistentDataType.INTEGER) != 1) return
        val entityType = eggData.get(NamespacedKey(plugin, "mteentitytype"), PersistentDataType.STRING) ?: return

        // Cancelling stops the vanilla egg use, so no second mob appears.
        event.isCancelled = true
        // The mob is centred on the block beside the clicked face. The top face of the block at
        // 10, 64, -3 gives 10.5, 65.0, -2.5.
        val spawnLocation = blockClicked.getRelative(event.blockFace).location.add(0.5, 0.0, 0.5)
        // A MythicMobs name is tried first. Anything else is uppercased for the vanilla type, so
        // "cow" becomes COW, and valueOf throws if it names no EntityType.
        val entitySpawned = if (plugin.usingMythicMobs && MythicBukkit.inst().mobManager.getMythicMob(entityType).isPresent) {
            MythicBukkit.inst().mobManager.spawnMob(entityType, spawnLocation).entity.bukkitEntity
        } else {
            blockClicked.world.spawnEntity(spawnLocation, EntityType.valueOf(entityType.uppercase()))
        }
        EntityEggData(plugin, entitySpawned, event.player, eggData, plugin.server.version).entitySpawnEggDataTags

        if (event.player.gameMode != GameMode.CREATIVE) {
            // Nothing is taken in creative. Elsewhere a last egg, going from 1 to 0, empties the
            // stack.
            spawnEgg.amount = spawnEgg.amount - 1
        }
    }
}
