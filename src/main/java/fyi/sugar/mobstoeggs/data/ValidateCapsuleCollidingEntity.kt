package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs
import org.bukkit.entity.Entity
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.entity.Projectile

/**
 * Checks that a capsule hit may go on to a catch: a thrown capsule is a marked projectile with a
 * player shooter, a punched one comes from a player, and either way the hit entity is a living mob
 * (not a player) whose mobs.yml entry is enabled.
 */
class ValidateCapsuleCollidingEntity(
    private val plugin: MobsToEggs,
    private val hitEntity: Entity,
    private val damager: Entity,
    private val thrown: Boolean,
) {

    fun validateCapsuleCollisionWithEntity(): Boolean {
        if (thrown) {
            // The shooter is checked before the mark is read, so a capsule fired by a dispenser or
            // a mob is refused.
            if (damager !is Projectile || damager.shooter !is Player) return false
            if (!ThrownCapsuleIdentityManager(plugin, damager.persistentDataContainer).getCapsuleIdentity()) return false
        } else if (damager !is Player) {
            return false
        }
        // Players are living entities, so they have to be ruled out by name.
        if (hitEntity !is LivingEntity || hitEntity is Player) return false
        return GetEntityFileData(plugin, GetEntityType(plugin, hitEntity).entityType).entityEnabled
    }
}
