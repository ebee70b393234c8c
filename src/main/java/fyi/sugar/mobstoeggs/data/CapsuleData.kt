package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.utility.TextFormatManager
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.ShapedRecipe

/**
 * Builds the catch capsule item from config, and its crafting recipe.
 */
class CapsuleData(private val plugin: MobsToEggs) {

    // The capsule recipe's key, which players discover on their first catch.
    val key = NamespacedKey(plugin, "catchcapsule")

    /**
     * One capsule of capsule.projectile-type, with the name, lore, custom model data and item model
     * set where configured, so that CapsuleItemCheckEvent accepts it.
     */
    fun setCapsuleData(): ItemStack {
        val config = GetConfigValue(plugin)
        // capsule.projectile-type must name a Material constant exactly, in uppercase; valueOf
        // throws for anything else.
        val capsule = ItemStack.of(Material.valueOf(config.capsuleProjectileType))
        val meta = capsule.itemMeta
        if (config.capsuleName.isNotEmpty()) {
            meta.customName(TextFormatManager.parseFormat(config.capsuleName))
        }
        if (config.capsuleLore.isNotEmpty()) {
            meta.lore(config.capsuleLore.map { TextFormatManager.parseFormat(it) })
        }
        // When either list is set, both are written, so an empty one clears that half of the
        // component.
        if (config.capsuleCustomModelDataStrings.isNotEmpty() || config.capsuleCustomModelDataFloats.isNotEmpty()) {
            val customModelData = meta.customModelDataComponent
            customModelData.strings = config.capsuleCustomModelDataStrings
            customModelData.floats = config.capsuleCustomModelDataFloats
            meta.setCustomModelDataComponent(customModelData)
        }
        if (config.capsuleItemModelNamespace.isNotEmpty()) {
            // Only the namespace is tested; the key is taken as configured.
            meta.itemModel = NamespacedKey(config.capsuleItemModelNamespace, config.capsuleItemModelKey)
        }
        capsule.itemMeta = meta
        return capsule
    }

    /**
     * With the recipe on, registers the shaped recipe: the nine recipe-shape entries are the grid's
     * three rows of three, giving recipe-result-amount capsules.
     */
    fun setCapsuleCraftingRecipe() {
        val config = GetConfigValue(plugin)
        if (!config.capsuleCraftingRecipeUse) return
        val result = setCapsuleData()
        // The amount is set on the recipe result only, so setCapsuleData still gives one capsule.
        result.amount = config.capsuleCraftingRecipeRecipeResultAmount
        val recipe = ShapedRecipe(key, result).shape("abc", "def", "ghi")
        "abcdefghi".forEachIndexed { slot, ingredient ->
            recipe.setIngredient(ingredient, Material.valueOf(config.capsuleCraftingRecipeRecipeShape[slot].uppercase()))
        }
        plugin.server.addRecipe(recipe)
    }
}
