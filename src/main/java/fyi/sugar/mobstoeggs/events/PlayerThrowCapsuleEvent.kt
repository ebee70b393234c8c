package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.api.CatchCapsuleThrowEvent
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.ThrownCapsuleIdentityManager

import io.papermc.paper.registry.RegistryAccess
import io.papermc.paper.registry.RegistryKey

import net.kyori.adventure.key.Key

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.Particle
import org.bukkit.entity.EntityType
import org.bukkit.entity.Player
import org.bukkit.entity.ThrowableProjectile
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.ProjectileLaunchEvent
import org.bukkit.inventory.ItemStack

/**
 * PlayerThrowCapsuleEvent -> Check if the player is throwing a capsule
 * @param plugin Reference to the main plugin
 */
class PlayerThrowCapsuleEvent(private val plugin: MobsToEggs) : Listener {

    /**
     * Runs for every projectile launch on the server, so the cheap type and shooter checks return
     * early. The capsule tag is written last, so only projectiles that pass every check are later
     * treated as capsules.
     */
    @EventHandler
    fun onCapsuleThrowEvent(event: ProjectileLaunchEvent) {
        val launcher = event.entity.shooter
        val projectile = event.entity

        // If the catch method is not set to throw, don't enable the listener
        if (GetConfigValue(plugin).catchMethodThrow) {
            // If the type of the projectile is not the same as capsule.projectile-type, don't calculate possibilities below
            if (projectile.type != EntityType.valueOf(GetConfigValue(plugin).capsuleProjectileType)) {
                // The config projectile type must be an EntityType constant name, or valueOf
                // throws.
                return
            }
            // If the shooter of the entity is not a player, don't calculate possibilities below
            if (launcher !is Player) {
                return
            }

            // If the main hand holds the capsule's type, the throw came from it, so it has to be a capsule
            val thrownFromMainHand = launcher.inventory.itemInMainHand.type == Material.valueOf(GetConfigValue(plugin).capsuleProjectileType)
            if (thrownFromMainHand) {
                // The main hand takes priority. A non-capsule of that type there ends the check even
                // if the off hand holds a capsule.
                if (!CapsuleItemCheckEvent(plugin, launcher.inventory.itemInMainHand).onCapsuleItemCheck()) {
                    return
                }
            }
            // If the main hand holds no item of the capsule's type and there's something in the off hand
            if (launcher.inventory.itemInOffHand.amount > 0 && !thrownFromMainHand) {
                // If the thing in the offhand is a capsule
                if (!CapsuleItemCheckEvent(plugin, launcher.inventory.itemInOffHand).onCapsuleItemCheck()) {
                    // The off hand is checked only when the throw did not come from the main hand.
                    return
                }
            }
            // Fired before the projectile's item is changed or the projectile is tagged.
            plugin.server.pluginManager.callEvent(CatchCapsuleThrowEvent())

            // Set the projectile item look to the one defined in config
            if (GetConfigValue(plugin).capsuleItem.isNotEmpty()) {
                (projectile as ThrowableProjectile).item =
                    GetConfigValue(plugin).capsuleItem.let { ItemStack.of(Material.valueOf(it)) }
            }
            // Uses throw effects
            if (GetConfigValue(plugin).useThrowEffects) {
                // One block above the launcher's feet, so the sound and particles come from about
                // head height.
                val headLocation = Location(
                    launcher.world,
                    launcher.location.x,
                    launcher.location.y + 1,
                    launcher.location.z
                )

                // Play the throw sound
                launcher.world.playSound(
                    headLocation, RegistryAccess.registryAccess().getRegistry(RegistryKey.SOUND_EVENT).
                    getOrThrow(RegistryKey.SOUND_EVENT.typedKey(Key.key(GetConfigValue(plugin).throwEffectsSound))),
                    GetConfigValue(plugin).throwEffectsSoundVolume, GetConfigValue(plugin).throwEffectsSoundPitch
                )

                // Spawn the throw particles
                launcher.world.spawnParticle(
                    Particle.valueOf(GetConfigValue(plugin).throwEffectsParticleType), headLocation,
                    GetConfigValue(plugin).throwEffectsParticleCount,
                    GetConfigValue(plugin).throwEffectsParticleX, GetConfigValue(plugin).throwEffectsParticleY,
                    GetConfigValue(plugin).throwEffectsParticleZ, GetConfigValue(plugin).throwEffectsParticleSpeed
                )
            }
            // Mark the projectile as a thrown capsule
            ThrownCapsuleIdentityManager(plugin, projectile.persistentDataContainer).setCapsuleIdentity()
        }
    }

}
