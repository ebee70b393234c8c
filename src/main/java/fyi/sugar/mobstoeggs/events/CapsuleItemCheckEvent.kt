/*
 * Decides whether an item stack counts as a capsule by comparing it with the configured capsule
 * settings. The material must match first. After that, each configured feature must match exactly:
 * name, lore, custom model data strings and floats, and item model. A feature left empty in the
 * config is not checked. The result is true only if every active check passes.
 */
package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.utility.TextFormatManager
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.inventory.ItemStack

class CapsuleItemCheckEvent(private val plugin: MobsToEggs, private val targetItemStack : ItemStack) {

    fun onCapsuleItemCheck() : Boolean {

        // Material.valueOf throws if the configured projectile type names no material.
        if (targetItemStack.type != Material.valueOf( GetConfigValue(plugin).capsuleProjectileType )) return false

        if (GetConfigValue(plugin).capsuleName.isNotEmpty()) {
            if (!targetItemStack.itemMeta.hasCustomName()) return false
            // The name is compared with the configured name after TextFormatManager parsing, not
            // with the raw config string.
            if (!targetItemStack.itemMeta!!.customName()?.equals(TextFormatManager.parseFormat( GetConfigValue(plugin).capsuleName ))!!) return false
        }

        if (GetConfigValue(plugin).capsuleLore.isNotEmpty()) {
            // An item with no meta skips this check instead of failing it.
            if (targetItemStack.hasItemMeta()) {
                if (targetItemStack.itemMeta?.hasLore() == false) return false
                val capsuleLore = GetConfigValue(plugin).capsuleLore.map { s -> TextFormatManager.parseFormat(s) }
                // List equality requires the same lines in the same order.
                if (targetItemStack.itemMeta.lore() != capsuleLore) return false
            }
        }

        if (GetConfigValue(plugin).capsuleCustomModelDataStrings.isNotEmpty()) {
            if (targetItemStack.hasItemMeta()) {
                if (targetItemStack.itemMeta.hasCustomModelDataComponent()) {
                    val itemCustomModelData = targetItemStack.itemMeta.customModelDataComponent.strings
                    // The strings must equal the configured list element by element, in order.
                    if (itemCustomModelData != GetConfigValue(plugin).capsuleCustomModelDataStrings) return false
                } else return false
            }
        }

        if (GetConfigValue(plugin).capsuleCustomModelDataFloats.isNotEmpty()) {
            if (targetItemStack.hasItemMeta()) {
                if (targetItemStack.itemMeta.hasCustomModelDataComponent()) {
                    val itemCustomModelData = targetItemStack.itemMeta.customModelDataComponent.floats
                    if (itemCustomModelData != GetConfigValue(plugin).capsuleCustomModelDataFloats) return false
                } else return false
            }
        }

        if (GetConfigValue(plugin).capsuleItemModelNamespace.isNotEmpty()) {
            if (targetItemStack.hasItemMeta()) {
                if (targetItemStack.itemMeta.hasItemModel()) {
                    val itemItemModelData = targetItemStack.itemMeta.itemModel
                    // The item-model key setting is used only when a namespace is configured.
                    val namespacedKey = NamespacedKey(GetConfigValue(plugin).capsuleItemModelNamespace, GetConfigValue(plugin).capsuleItemModelKey)
                    if (itemItemModelData != namespacedKey) return false
                } else return false
            }
        }

        return true
    }

}
