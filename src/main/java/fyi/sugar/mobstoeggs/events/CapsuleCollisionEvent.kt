/*
 * Decides when a capsule hit on a mob becomes a catch attempt, for both thrown and punched
 * capsules. Damage events are split by cause: projectile hits are validated as thrown capsules,
 * and melee hits are validated against the capsule held in hand, which uses one up. Both paths
 * then pass optional Towny combat checks and a per-entity permission check. They fire
 * CatchCapsuleHitEntityEvent and hand the target and player to CaptureOutcomeEvent. Endermen skip
 * the damage path and are handled from ProjectileHitEvent instead, which applies the throw and
 * permission checks only.
 */
package fyi.sugar.mobstoeggs.events

import com.palmergames.bukkit.towny.utils.CombatUtil
import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.api.CatchCapsuleHitEntityEvent
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetEntityFileData
import fyi.sugar.mobstoeggs.data.GetEntityType
import fyi.sugar.mobstoeggs.data.GetLanguageData
import fyi.sugar.mobstoeggs.data.ValidateCapsuleCollidingEntity
import org.bukkit.Material
import org.bukkit.entity.Enderman
import org.bukkit.entity.Player
import org.bukkit.entity.Projectile
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.EntityDamageEvent
import org.bukkit.event.entity.ProjectileHitEvent
import org.bukkit.inventory.ItemStack

class CapsuleCollisionEvent(private val plugin : MobsToEggs) : Listener {

    @EventHandler(ignoreCancelled = true)
    fun onCapsuleHitEvent(event : EntityDamageByEntityEvent) {

        // A var because on the thrown path it is swapped for the shooter, so every later check and
        // the outcome apply to the player.
        var damager = event.damager
        val hitEntity = event.entity

        val causeProjectile = EntityDamageEvent.DamageCause.PROJECTILE
        val causeEntityAttack = EntityDamageEvent.DamageCause.ENTITY_ATTACK

        if (event.cause == causeProjectile) {
            // BEGIN : This selection provides for thrown Capsules
            if (!ValidateCapsuleCollidingEntity(plugin, hitEntity, damager, true).validateCapsuleCollisionWithEntity()) return
            // Endermen are left to onCapsuleProjectileHitEvent, so a thrown capsule is handled
            // there and not here as well.
            if (hitEntity is Enderman) return
            if (!GetConfigValue(plugin).catchMethodThrow) return
            // From here on damager is the throwing player rather than the capsule entity.
            damager = (damager as Projectile).shooter as Player
        } else if (event.cause == causeEntityAttack) {
            // BEGIN : This selection provides for "Punched" Capsules
            if (!ValidateCapsuleCollidingEntity(plugin, hitEntity, damager, false).validateCapsuleCollisionWithEntity()) return
            if (!GetConfigValue(plugin).catchMethodPunch) return
            // This stack is built only to compare material types with the items in hand.
            val capsuleItem = ItemStack.of(Material.valueOf(GetConfigValue(plugin).capsuleProjectileType))
            val capsuleItemHeld = (damager as Player).inventory.itemInMainHand
            // The capsule check looks only at the main-hand item, so the decrement below runs only
            // after that item passes.
            if (!CapsuleItemCheckEvent(plugin, capsuleItemHeld).onCapsuleItemCheck()) return
            // One capsule is used per punch; for example, a main-hand stack of 5 drops to 4.
            if (damager.inventory.itemInMainHand.type == capsuleItem.type) {
                damager.inventory.itemInMainHand.amount = capsuleItemHeld.amount - 1
            } else if (damager.inventory.itemInOffHand.type == capsuleItem.type) {
                val capsuleItemOffHand = damager.inventory.itemInOffHand
                capsuleItemOffHand.amount = capsuleItemOffHand.amount - 1
            }
        } else return
        // Both causes are tested whatever the real hit type, so Towny blocking either one cancels
        // the catch.
        if (plugin.usingTowny) {
            if (CombatUtil.preventDamageCall(damager, hitEntity, causeProjectile)) return
            if (CombatUtil.preventDamageCall(damager, hitEntity, causeEntityAttack)) return
        }
        // Check whether the player is permitted to catch this entity type.
        if (GetConfigValue(plugin).globalValuesUsePermissions) {
            // Entity file data is fetched here only to name the mob in the denial message.
            val fetchedEntity = GetEntityFileData(plugin, GetEntityType(plugin, hitEntity).entityType)
            // The node is built from the lowercased entity type, so a type string of ZOMBIE needs
            // mobstoeggs.catch.zombie.
            if (!damager.hasPermission("mobstoeggs.catch.${GetEntityType(plugin, hitEntity).entityType.lowercase()}")) {
                damager.sendMessage(GetLanguageData(plugin).getCatchFailNoPermission(fetchedEntity.entityName))
                return
            }
        }
        // The API event carries no data and its state is not read, so listeners are told of the
        // hit but cannot stop the catch here.
        plugin.server.pluginManager.callEvent(CatchCapsuleHitEntityEvent())
        // CaptureOutcomeEvent decides what the catch attempt actually does.
        CaptureOutcomeEvent(plugin, hitEntity, damager).onOutcome()
    }

    @EventHandler(ignoreCancelled = true)
    fun onCapsuleProjectileHitEvent(event : ProjectileHitEvent) {

        val hitEntity = event.hitEntity
        val capsule = event.entity

        // A capsule that lands on a block has no hit entity.
        if (hitEntity == null) return
        if (hitEntity !is Enderman) return
        if (!ValidateCapsuleCollidingEntity(plugin, hitEntity, capsule, true).validateCapsuleCollisionWithEntity()) return

        // This path is gated only by the throw setting and the permission; there is no Towny check
        // and no capsule is used up.
        if (GetConfigValue(plugin).catchMethodThrow) {
            val playerTarget = capsule.shooter as Player
            if (GetConfigValue(plugin).globalValuesUsePermissions) {
                val fetchedEntity = GetEntityFileData(plugin, GetEntityType(plugin, hitEntity).entityType)
                if (!playerTarget.hasPermission("mobstoeggs.catch.${GetEntityType(plugin, hitEntity).entityType.lowercase()}")){
                    playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailNoPermission(fetchedEntity.entityName))
                    return
                }
            }
            CaptureOutcomeEvent(plugin, hitEntity, playerTarget).onOutcome()
        }

    }

}
