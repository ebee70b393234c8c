/*
 * Gives a player a stack of capsules of the requested amount. It either puts them in the
 * inventory, dropping any overflow at the player's feet with a confirmation message, or drops them
 * all on the ground with no message.
 */
package fyi.sugar.mobstoeggs.events

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.CapsuleData
import fyi.sugar.mobstoeggs.data.GetLanguageData
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

class CapsuleCreateEvent(private val plugin : MobsToEggs, private val amount : Int, private val targetPlayer : Player, private val dropOnGround : Boolean) {

    fun onCapsuleCreate() {

        val capsuleMaterial = CapsuleData(plugin).setCapsuleData()
        capsuleMaterial.amount = amount

        if (!dropOnGround) {
            // addItem returns the stacks that did not fit, so dropping them means a full inventory
            // loses no capsules.
            val capsulesToDrop = targetPlayer.inventory.addItem(capsuleMaterial)
            for (item : ItemStack in capsulesToDrop.values) {
                targetPlayer.world.dropItemNaturally(targetPlayer.location, item)
            }
            targetPlayer.sendMessage(GetLanguageData(plugin).getCatchCapsuleCreated(amount))
        } else targetPlayer.world.dropItemNaturally(targetPlayer.location, capsuleMaterial)

    }

}
