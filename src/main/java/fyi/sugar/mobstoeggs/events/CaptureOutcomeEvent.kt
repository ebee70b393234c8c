package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.CapsuleData
import fyi.sugar.mobstoeggs.data.GetConfigValue

import io.papermc.paper.registry.RegistryAccess
import io.papermc.paper.registry.RegistryKey

import net.kyori.adventure.key.Key

import org.bukkit.Particle
import org.bukkit.entity.Entity
import org.bukkit.entity.Player

/**
 * CaptureOutcomeEvent -> used to determine if an entity HAS been caught
 * @param plugin                    Reference to the main plugin
 * @param entityHit                 The entity that was hit
 * @param playerTarget              The player trying to catch the entity
 */
class CaptureOutcomeEvent (private val plugin: MobsToEggs, private val entityHit: Entity, private val playerTarget: Player) {

    /**
     * onChallenge charges item and money costs itself, so it must run once per hit. Each extra
     * call would charge the player again.
     */
    fun onOutcome() {
        if (CaptureChallengeEvent(plugin, entityHit, playerTarget).onChallenge()) {
            // Create the spawn egg
            SpawnEggCreateEvent(plugin, entityHit, playerTarget).onSpawnEggCreate()

            // Particle and sound names come from config. An unknown particle name or an
            // unregistered sound key throws here, after the egg was already created.
            if (GetConfigValue(plugin).catchEffectsUseCatchEffects) {
                // If there's any particle effects, play them
                entityHit.world.spawnParticle(Particle.valueOf(GetConfigValue(plugin).catchEffectsParticleEffect), entityHit.location,
                    GetConfigValue(plugin).catchEffectsParticleCount, GetConfigValue(plugin).catchEffectsParticleX,
                    GetConfigValue(plugin).catchEffectsParticleY, GetConfigValue(plugin).catchEffectsParticleZ,
                    GetConfigValue(plugin).catchEffectsParticleSpeed)

                // If there's any sounds, play them

                entityHit.world.playSound(entityHit.location, RegistryAccess.registryAccess().getRegistry(RegistryKey.SOUND_EVENT).
                    getOrThrow(RegistryKey.SOUND_EVENT.typedKey(Key.key(GetConfigValue(plugin).catchEffectsSound))),
                    GetConfigValue(plugin).catchEffectsSoundVolume, GetConfigValue(plugin).catchEffectsSoundPitch)
            }

            // The capsule recipe is unlocked on the player's first successful catch. Later catches
            // skip it because it is already discovered.
            if (GetConfigValue(plugin).capsuleCraftingRecipeUse) {
                if (!playerTarget.hasDiscoveredRecipe(CapsuleData(plugin).key)) {
                    playerTarget.discoverRecipe(CapsuleData(plugin).key)
                }
            }
        } else {
            // FAIL
            // If there's any sounds, play them

            if (GetConfigValue(plugin).catchEffectsUseCatchEffects) {
                // The fail sound plays at the player, while the success effects play at the
                // entity.
                playerTarget.world.playSound(playerTarget.location, RegistryAccess.registryAccess().
                    getRegistry(RegistryKey.SOUND_EVENT).getOrThrow(RegistryKey.SOUND_EVENT.typedKey(Key.key(GetConfigValue(plugin).
                    catchEffectsSoundFail))), GetConfigValue(plugin).catchEffectsSoundFailVolume,
                    GetConfigValue(plugin).catchEffectsSoundFailPitch)
            }

            // Give back the capsule on failure
            if (GetConfigValue(plugin).refundCapsuleOnUnsuccessfulCapture) {
                // One capsule is refunded on any failed challenge, including a failed chance roll.
                CapsuleCreateEvent(plugin, 1, playerTarget, false).onCapsuleCreate()
            }
        }
    }

}
