package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.utility.TextFormatManager

import net.kyori.adventure.text.Component

/**
 * Gives each message of the language file (plugin.configManager.language) as a component, with its
 * placeholders filled and its formatting read by TextFormatManager.parseFormat. The functions read
 * the file when called; tryGetEggDataFail is read when this object is built. A key missing from
 * both the file and the bundled copy gives an empty message.
 */
class GetLanguageData(private val plugin: MobsToEggs) {

    // Get try-get-egg-data-fail
    val tryGetEggDataFail: Component = message("try-get-egg-data-fail")

    /** Catching **/
    // Get catch-fail-generic
    fun getCatchFailGeneric(mobName: String): Component =
        message("catch-fail-generic", "%mobname%" to mobName)

    // Get catch-fail-baby-not-allowed
    fun getCatchFailBabyNotAllowed(mobName: String): Component =
        message("catch-fail-baby-not-allowed", "%mobname%" to mobName)

    // Get catch-fail-sheared-not-allowed
    fun getCatchFailShearedNotAllowed(mobName: String): Component =
        message("catch-fail-sheared-not-allowed", "%mobname%" to mobName)

    // Get catch-fail-tamed-not-allowed
    fun getCatchFailTamedNotAllowed(mobName: String): Component =
        message("catch-fail-tamed-not-allowed", "%mobname%" to mobName)

    // Get catch-fail-named-not-allowed
    fun getCatchFailNamedNotAllowed(mobName: String): Component =
        message("catch-fail-named-not-allowed", "%mobname%" to mobName)

    // Get catch-fail-world-not-allowed
    fun getCatchFailWorldNotAllowed(mobName: String): Component =
        message("catch-fail-world-not-allowed", "%mobname%" to mobName)

    // Get catch-fail-region-not-allowed
    fun getCatchFailRegionNotAllowed(mobName: String): Component =
        message("catch-fail-region-not-allowed", "%mobname%" to mobName)

    // Get catch-fail-no-permission
    fun getCatchFailNoPermission(mobName: String): Component =
        message("catch-fail-no-permission", "%mobname%" to mobName)

    // Get catch-fail-no-item
    fun getCatchFailNoItem(mobName: String, item: String, amount: Int): Component =
        message("catch-fail-no-item", "%mobname%" to mobName, "%item%" to item, "%amount%" to amount.toString())

    // Get catch-success-with-item
    fun getCatchSuccessWithItem(mobName: String, item: String, amount: Int): Component =
        message("catch-success-with-item", "%mobname%" to mobName, "%item%" to item, "%amount%" to amount.toString())

    // Get catch-fail-no-money
    fun getCatchFailNoMoney(mobName: String, money: Double): Component =
        message("catch-fail-no-money", "%mobname%" to mobName, "%money%" to money.toString())

    // Get catch-success-with-money
    fun getCatchSuccessWithMoney(mobName: String, money: Double): Component =
        message("catch-success-with-money", "%mobname%" to mobName, "%money%" to money.toString())

    /** Capsules **/
    // Get crafting-fail-no-permission
    fun getCraftingFailNoPermission(): Component =
        message("crafting-fail-no-permission")

    // Get catch-capsule-created
    fun getCatchCapsuleCreated(amount: Int): Component =
        message("catch-capsule-created", "%amount%" to amount.toString())

    /** Spawners **/
    // Get spawner-change-no-permission, with the mob's name in %mobname%
    fun getSpawnerChangeNoPermission(entityData: String): Component =
        message("spawner-change-no-permission", "%mobname%" to entityData)

    /** Command **/
    // Get command-usage
    fun getCommandUsage(): Component =
        message("command-usage")

    // Get command-reloaded
    fun getCommandReloaded(): Component =
        message("command-reloaded")

    // Get command-no-permission
    fun getCommandNoPermission(): Component =
        message("command-no-permission")

    // Get command-player-not-online
    fun getCommandPlayerNotOnline(player: String): Component =
        message("command-player-not-online", "%player%" to player)

    /** Updates **/
    // Get update-available
    fun getUpdateAvailable(version: String): Component =
        message("update-available", "%version%" to version)

    // Reads one line, fills each placeholder with its value and formats the result.
    private fun message(key: String, vararg placeholders: Pair<String, String>): Component {
        // The default keeps the text non-null, so a missing key still goes through formatting as
        // an empty line.
        var text: String = plugin.configManager.language.getString(key, "")
        // Placeholders are filled in the order passed, and a value that itself holds a later
        // placeholder is filled too. A mob named "%item%" in getCatchFailNoItem shows the item
        // there instead.
        for ((placeholder, value) in placeholders) {
            // replace fills every occurrence, so a placeholder may appear more than once in a
            // line. Values are plain text by now: an amount of 3 is "3", money of 5 is "5.0".
            text = text.replace(placeholder, value)
        }
        // Formatting runs after filling, so a value holding a legacy & code or a MiniMessage tag
        // is formatted as well. One & code in a value sends the whole line down the legacy path.
        return TextFormatManager.parseFormat(text)
    }
}
