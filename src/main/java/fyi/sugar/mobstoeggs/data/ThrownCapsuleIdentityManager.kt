package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs
import org.bukkit.NamespacedKey
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.persistence.PersistentDataType

/**
 * Marks a thrown projectile's persistent data as a catch capsule, and reads that mark back.
 */
class ThrownCapsuleIdentityManager(plugin: MobsToEggs, private val persistentDataContainer: PersistentDataContainer) {

    private val capsuleKey = NamespacedKey(plugin, "isthrowncapsule")

    fun setCapsuleIdentity() {
        persistentDataContainer.set(capsuleKey, PersistentDataType.INTEGER, 1)
    }

    /**
     * A projectile that was never marked gives null here, which reads as false, as does any value
     * other than 1.
     */
    fun getCapsuleIdentity(): Boolean = persistentDataContainer.get(capsuleKey, PersistentDataType.INTEGER) == 1
}
