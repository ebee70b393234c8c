/*
 * Blocks crafting a capsule when permissions are enforced and the crafting player lacks
 * mobstoeggs.crafting.capsule. It sends a denial message, closes the player's inventory and
 * cancels the craft.
 */
package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.CapsuleData
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetLanguageData
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.inventory.CraftItemEvent

class CapsuleCraftEvent(private val plugin : MobsToEggs) : Listener {

    @EventHandler
    fun onCraftingCapsule(event : CraftItemEvent) {
        val playerClicker = event.whoClicked
        val recipe = event.recipe
        // Crafts triggered by anything that is not a player are never checked.
        if (playerClicker !is Player) return
        // Only recipes whose result is a capsule item, in any amount, are checked; other crafts
        // pass untouched.
        if (!recipe.result.isSimilar(CapsuleData(plugin).setCapsuleData())) return
        // With global permissions turned off, anyone may craft capsules.
        if (GetConfigValue(plugin).globalValuesUsePermissions && !(playerClicker.hasPermission("mobstoeggs.crafting.capsule"))) {
            playerClicker.sendMessage(GetLanguageData(plugin).getCraftingFailNoPermission())
            playerClicker.closeInventory()
            event.isCancelled = true
            return
        }
    }

}
