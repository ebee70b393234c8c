/*
 * Finds the key for an entity that was hit: its Bukkit type name, or its MythicMobs internal name
 * when MythicMobs is in use and the entity is a Mythic mob.
 */
package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs

import io.lumine.mythic.bukkit.MythicBukkit

import org.bukkit.entity.Entity

class GetEntityType(private val plugin: MobsToEggs, private val hitEntity: Entity) {
    val entityType: String
        get() {
            var entityTypeHit = hitEntity.type.toString()
            if (plugin.usingMythicMobs && MythicBukkit.inst().mobManager.isMythicMob(hitEntity)) {
                // orElseThrow throws if no active mob matches this entity's UUID.
                val activeMob = MythicBukkit.inst().mobManager.getActiveMob(hitEntity.uniqueId).orElseThrow()
                entityTypeHit = activeMob.type.internalName
            }
            return entityTypeHit
        }

}
