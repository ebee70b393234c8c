package fyi.sugar.mobstoeggs.events

import com.sk89q.worldedit.bukkit.BukkitAdapter
import com.sk89q.worldedit.util.Location
import com.sk89q.worldguard.WorldGuard
import com.sk89q.worldguard.protection.ApplicableRegionSet
import com.sk89q.worldguard.protection.regions.RegionContainer
import com.sk89q.worldguard.protection.regions.RegionQuery

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetEntityFileData
import fyi.sugar.mobstoeggs.data.GetEntityType
import fyi.sugar.mobstoeggs.data.GetLanguageData

import kotlin.random.Random

import net.kyori.adventure.text.Component

import org.bukkit.GameMode
import org.bukkit.Material
import org.bukkit.entity.Ageable
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import org.bukkit.entity.Player
import org.bukkit.entity.Sheep
import org.bukkit.entity.Tameable
import org.bukkit.inventory.ItemStack

/**
 * CaptureChallengeEvent -> used to check if an entity can be caught, determines which entities CAN be captured
 * @param plugin                    Reference to the main plugin
 * @param entityHit                 The entity that was hit
 * @param playerTarget              The player trying to catch the entity
 */
class CaptureChallengeEvent (private val plugin: MobsToEggs, private val entityHit: Entity, private val playerTarget: Player) {

    /**
     * Looked up once, from the hit entity's type, and shared by every check and message below.
     */
    private val getEntityFile = GetEntityFileData(plugin, GetEntityType(plugin, entityHit).entityType)

    /**
     * Checks run in this order and the first that fails returns false, each sending its own
     * message except the chance roll. Item and money costs come last, so nothing is charged for a
     * catch blocked by an earlier rule.
     */
    fun onChallenge(): Boolean {

        // Catch Chance Check
        // Roll a percentage and fail if it's above the entity's catch chance
        if (Random.nextDouble(0.0, 1.0) * 100 > getEntityFile.entityCatchChance) {
            // The chance failure message is optional. Every other failed check always messages the
            // player.
            if (GetConfigValue(plugin).catchEffectsSendCatchFailGenericMessage) {
                playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailGeneric(getEntityFile.entityName))
            }
            return false
        }

        // Baby Mobs Check
        // If catching baby mobs is disabled and the entity is a baby, fail
        if (!GetConfigValue(plugin).catchBabyMobs) {
            // Entities that are not Ageable never count as babies, so they always pass this check.
            if (entityHit is Ageable) {
                if (!entityHit.isAdult) {
                    playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailBabyNotAllowed(getEntityFile.entityName))
                    return false
                }
            }
        }

        // Shearable Mobs Check
        // If the mob is a sheep and is sheared
        if (!GetConfigValue(plugin).catchShearedMobs && entityHit is Sheep) {
            if (entityHit.isSheared) {
                playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailShearedNotAllowed(getEntityFile.entityName))
                return false
            }
        }

        // Tamed Mob Check
        // If the mob is tameable and is tamed
        if (!GetConfigValue(plugin).catchTamedMobs && entityHit is Tameable) {
            // Tamed camels and camel husks are exempt only when the ignore setting is on. Every
            // other tamed mob is refused while catching tamed mobs is disabled.
            if (entityHit.isTamed) {

                // Do they have special camel exemptions?
                if (entityHit.type == EntityType.CAMEL || entityHit.type == EntityType.CAMEL_HUSK) {
                    // If the ignore value is false, send the not allowed message.
                    // If not, the player just can catch tamed camels/camelhusks regardless of the value being false
                    if (!GetConfigValue(plugin).ignoreCatchTamedMobsValueForCamels) {
                        playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailTamedNotAllowed(getEntityFile.entityName))
                        return false
                    }
                } else {
                    playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailTamedNotAllowed(getEntityFile.entityName))
                    return false
                }
            }
        }

        // Named Mob Check
        if (entityHit.customName() != null) {
            if (!GetConfigValue(plugin).catchNamedMobs) {
                playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailNamedNotAllowed(getEntityFile.entityName))
                return false
            }
        }

        // Worlds Check
        // If the world list isn't empty
        if (!GetConfigValue(plugin).worlds.isEmpty()) {
            // If only in listed worlds setting is enabled, check if it's there
            if (GetConfigValue(plugin).catchOnlyInListedWorlds) {

                // If it's NOT in the list, then return false and send message
                if (!GetConfigValue(plugin).worlds.contains(playerTarget.world.name)) {
                    // An empty world list skips the world check in both modes, so capture is
                    // allowed in every world.
                    playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailWorldNotAllowed(getEntityFile.entityName))
                    return false
                }
            // Otherwise the listed worlds are blocked, so if it IS in the list, send message
            } else {
                if (GetConfigValue(plugin).worlds.contains(playerTarget.world.name)) {
                    playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailWorldNotAllowed(getEntityFile.entityName))
                    return false
                }
            }
        }

        // World Guard Region Check
        // If this addon exists on the server
        if (plugin.usingWorldGuard) {
            // An empty region list turns off the region check in both modes.
            if (GetConfigValue(plugin).regions.isNotEmpty()) {
                val wgContainer: RegionContainer = WorldGuard.getInstance().platform.regionContainer
                val currentLocation: Location = BukkitAdapter.adapt(entityHit.location)
                val wgRegionManager: RegionQuery = wgContainer.createQuery()
                // Regions are queried at the entity's location, not at the player's.
                val wgRegions: ApplicableRegionSet = wgRegionManager.getApplicableRegions(currentLocation)
                if (wgRegionManager != null) {
                    // Enable only in listed regions setting is enabled
                    if (GetConfigValue(plugin).catchOnlyInListedRegions) {
                        // In listed-only mode, every region covering the spot must be listed. A
                        // spot inside no region passes, because the loop has nothing to check.
                        for (region in wgRegions.regions) {
                            // If this region is NOT in the region list, then don't allow capture of the mob
                            if (!GetConfigValue(plugin).regions.contains(region.id)) {
                                playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailRegionNotAllowed(getEntityFile.entityName))
                                return false
                            }
                        }
                    }
                    // Enable only in listed regions setting is NOT enabled (Aka disallow in listed regions)
                    else {
                        // In block mode, any single listed region covering the spot refuses the
                        // catch.
                        for (region in wgRegions.regions) {
                            // If this region IS in the region list, then don't allow capture of the mob
                            if (GetConfigValue(plugin).regions.contains(region.id)) {
                                playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailRegionNotAllowed(getEntityFile.entityName))
                                return false
                            }
                        }
                    }
                }
            }
        }

        // Item Cost Check - Find the cost
        if (GetConfigValue(plugin).enableItemCost) {
            // Uppercased so the name matches Material's enum constants. "none" is compared
            // ignoring case.
            val itemCost = getEntityFile.entityItemCost.uppercase()

            // If the config field isn't empty and the string "none" isn't included
            if (itemCost.isNotEmpty() && !itemCost.equals("none", true)) {
                // The cost reads NAME-COUNT, for example "DIAMOND-3" gives Material DIAMOND and a
                // price of 3. An unknown name, a missing count or a non-integer count throws.
                val itemSplit = itemCost.split("-")
                val itemType = ItemStack.of(Material.valueOf(itemSplit[0]))
                val itemPrice = itemSplit[1].toInt()

                // If the player doesn't have enough of it
                if (!playerTarget.inventory.containsAtLeast(itemType, itemPrice)) {
                    playerTarget.sendMessage(GetLanguageData(plugin).
                    getCatchFailNoItem(getEntityFile.entityName, itemType.type.name.lowercase(), itemPrice))
                    return false
                }
                // They have enough of it, but is this ignore creative costs enabled and are they in creative?
                if (GetConfigValue(plugin).ignoreCreativeCosts && playerTarget.gameMode == GameMode.CREATIVE) {
                    // Skip doing remove item from inventory stuff
                    return onChallengePassed()
                } else {
                    // The money cost below must be affordable before any item is taken.
                    if (GetConfigValue(plugin).enableMoneyCost && getEntityFile.entityMoneyCost != 0.0 &&
                        plugin.economy.getBalance(playerTarget) < getEntityFile.entityMoneyCost) {
                        playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailNoMoney(getEntityFile.entityName, getEntityFile.entityMoneyCost))
                        return false
                    }
                    // The stack amount is set to the price so removeItem takes exactly that many,
                    // for example 3 diamonds.
                    itemType.amount = itemPrice
                    playerTarget.inventory.removeItem(itemType)
                    playerTarget.sendMessage(GetLanguageData(plugin).
                    getCatchSuccessWithItem(getEntityFile.entityName, itemType.type.name.lowercase(), itemPrice))
                }
            }
        }

        // If the cost is not equal to zero, then use the given cost.
        if (GetConfigValue(plugin).enableMoneyCost) {
            val moneyCost = getEntityFile.entityMoneyCost
            // A cost of 0.0 means free, so the balance is never checked.
            if (moneyCost != 0.0) {

                // If the player can't afford it, return false
                if (plugin.economy.getBalance(playerTarget) < moneyCost) {
                    playerTarget.sendMessage(GetLanguageData(plugin).getCatchFailNoMoney(getEntityFile.entityName, moneyCost))
                    return false
                }
                // They can afford it, but is the ignore creative costs enabled and in creative mode?
                if (GetConfigValue(plugin).ignoreCreativeCosts && playerTarget.gameMode == GameMode.CREATIVE) {
                    return onChallengePassed()
                } else {
                    // They can pay, let's pay!
                    val response = plugin.economy.withdrawPlayer(playerTarget, moneyCost)
                    // The success message is sent only when the economy reports the withdrawal
                    // succeeded.
                    if (response != null && response.transactionSuccess()) {
                        playerTarget.sendMessage(GetLanguageData(plugin).getCatchSuccessWithMoney(getEntityFile.entityName, moneyCost))
                    }
                }
            }
        }

        // If everything passes
        return onChallengePassed()

    }

    /**
     * Every check has passed: only now does a named mob lose its name when names are not kept, so
     * a refused catch leaves the name alone.
     */
    private fun onChallengePassed(): Boolean {
        if (entityHit.customName() != null && !GetConfigValue(plugin).namedMobsKeepName) {
            entityHit.customName(Component.text(""))
        }
        return true
    }

}
