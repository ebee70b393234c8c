/*
 * Lets a player catch a mob by throwing a configured projectile as a capsule, using two listener
 * steps that share the capsuleStore set. On launch, a projectile of the configured type thrown by
 * a player is validated against the held capsule item. It is then reskinned as the capsule item,
 * given optional sound and particle effects, and has its UUID recorded. On damage, a hit from that
 * projectile passes checks on type, Towny combat rules, the per-mob enabled flag, the store entry
 * and an optional permission, and only then reaches CaptureOutcomeEvent.
 */
package fyi.sugar.mobstoeggs.events

import com.palmergames.bukkit.towny.utils.CombatUtil

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetEntityFileData

import java.util.HashSet
import java.util.UUID

import org.bukkit.ChatColor
import org.bukkit.Material
import org.bukkit.Particle
import org.bukkit.Sound
import org.bukkit.entity.EntityType
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.entity.Projectile
import org.bukkit.entity.ThrowableProjectile
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.EntityDamageEvent
import org.bukkit.event.entity.ProjectileLaunchEvent
import org.bukkit.inventory.ItemStack

/**
 * Bukkit calls the EventHandler methods only once this is registered as a listener; plugin
 * supplies settings, language strings and the usingTowny flag.
 */
class CapsuleThrowEvent(private val plugin: MobsToEggs): Listener {

    /**
     * Holds one entry per thrown capsule's UUID: added when a valid capsule is thrown and removed
     * when its hit either captures or is rejected. A capsule that misses, or a later ordinary
     * projectile, never matches another capsule's entry.
     */
    val capsuleStore = HashSet<UUID>()

    @EventHandler
    fun onCapsuleThrowEvent(event: ProjectileLaunchEvent) {
        val launcher = event.entity.shooter
        val projectile = event.entity
        // Every setting below is read through a fresh GetConfigValue(plugin), and both handlers do
        // nothing while catchMethodThrow is off.
        if (GetConfigValue(plugin).catchMethodThrow) {
            if (launcher == null) return
            if (event.isCancelled) {
                event.isCancelled = true
                return
            }
            // Check that projectile is correct
            if (projectile.type != EntityType.valueOf(GetConfigValue(plugin).capsuleProjectileType)) return
            // Check that it is a player
            if (launcher !is Player) return
            // The off-hand item is checked only when the main hand holds nothing of the capsule's
            // type, so a capsule is recognised in whichever hand the throw used.
            val thrownFromMainHand = launcher.inventory.itemInMainHand.type == Material.valueOf(GetConfigValue(plugin).capsuleProjectileType)
            // capsuleProjectileType is parsed as an EntityType above and as a Material here, so it
            // must be a name valid in both enums, such as SNOWBALL; valueOf throws on a name
            // missing from either.
            if (thrownFromMainHand) {
                if (!CapsuleItemCheckEvent(plugin, launcher.inventory.itemInMainHand).onCapsuleItemCheck()) return
            } // Main hand check
            // The off-hand item is checked whenever it is non-empty and the main hand did not
            // match, whatever its material; if neither check runs, the throw still counts.
            if (launcher.inventory.itemInOffHand.amount > 0 && !thrownFromMainHand) {
                if (!CapsuleItemCheckEvent(plugin, launcher.inventory.itemInOffHand).onCapsuleItemCheck()) return
            } // Off hand check
            (projectile as ThrowableProjectile).item = ItemStack(Material.valueOf(GetConfigValue(plugin).capsuleItem))

            if (GetConfigValue(plugin).useThrowEffects) {
                launcher.world.playSound(launcher.location,
                    Sound.valueOf(GetConfigValue(plugin).throwEffectsSound),
                    GetConfigValue(plugin).throwEffectsSoundVolume,
                    GetConfigValue(plugin).throwEffectsSoundPitch)
                // Particles are spread 0.5 blocks on each axis around the thrower's location.
                launcher.world.spawnParticle(Particle.valueOf(GetConfigValue(plugin).throwEffectsParticleType),
                    launcher.location,
                    GetConfigValue(plugin).throwEffectsParticleCount,
                    0.5,
                    0.5,
                    0.5)
            }

            // Add to capsuleStore
            capsuleStore.add(projectile.uniqueId)
        }
    }

    /**
     * With ignoreCancelled = true, Bukkit skips this handler for hits that earlier listeners
     * already cancelled.
     */
    @EventHandler(ignoreCancelled = true)
    fun onCapsuleHitEvent(event: EntityDamageByEntityEvent) {
        val capsule = event.damager
        val hitEntity = event.entity
        val causeProjectile = EntityDamageEvent.DamageCause.PROJECTILE
        val causeEntityAttack = EntityDamageEvent.DamageCause.ENTITY_ATTACK

        if (GetConfigValue(plugin).catchMethodThrow) {
            if (capsule !is Projectile) return
            if (capsule.shooter !is Player) return

            val playerTarget = capsule.shooter as Player
            if (event.isCancelled) {
                event.isCancelled = true
                if (capsuleStore.contains(capsule.uniqueId)) capsuleStore.remove(capsule.uniqueId)
                return
            }
            // A projectile of another type drops any entry under its UUID and stops here.
            if (capsule.type != EntityType.valueOf(GetConfigValue(plugin).capsuleProjectileType)) {
                if (capsuleStore.contains(capsule.uniqueId)) capsuleStore.remove(capsule.uniqueId)

                return
            }
            if (hitEntity !is LivingEntity) {
                if (capsuleStore.contains(capsule.uniqueId)) capsuleStore.remove(capsule.uniqueId)
                return
            }
            // When Towny is in use, a hit that Towny would block as projectile or as melee damage
            // stops here, and these returns leave the capsule's UUID in capsuleStore.
            if (plugin.usingTowny) {
                if (CombatUtil.preventDamageCall(capsule, hitEntity, causeProjectile)) return
                if (CombatUtil.preventDamageCall(capsule, hitEntity, causeEntityAttack)) return
            }

            // Per-mob data is looked up by the entity type's name, for example COW for a cow.
            val getEntityFile = GetEntityFileData(plugin, hitEntity.type.toString())

            if (!getEntityFile.entityEnabled) {
                if (capsuleStore.contains(capsule.uniqueId)) capsuleStore.remove(capsule.uniqueId)
                return
            }
            // Only an outstanding thrown capsule can capture. This check comes after
            // the enabled check, so hitting a disabled mob still clears the entry.
            if (!capsuleStore.contains(capsule.uniqueId)) return
            if (GetConfigValue(plugin).globalValuesUsePermissions) {
                // For a cow, the permission node checked is mobstoeggs.catch.cow.
                if (!playerTarget.hasPermission("mobstoeggs.catch.${hitEntity.type.toString().lowercase()}")) {
                    // %mobname% in the language string is replaced by the mob's configured name,
                    // and the !! throws if the key is absent.
                    playerTarget.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.configManager.language.getString("catch-fail-no-permission")!!.replace("%mobname%", getEntityFile.entityName)))
                    if (capsuleStore.contains(capsule.uniqueId)) capsuleStore.remove(capsule.uniqueId)
                    return
                }
            }
            // The entry is removed before the outcome runs, so one capsule can start at most one
            // capture attempt.
            capsuleStore.remove(capsule.uniqueId)
            CaptureOutcomeEvent(plugin, hitEntity, playerTarget).onOutcome()
        }

    }

}
