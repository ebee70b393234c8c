package fyi.sugar.mobstoeggs.utility

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetLanguageData
import fyi.sugar.mobstoeggs.events.CapsuleCreateEvent

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender

/**
 * The executor of /mte. `reload` (mobstoeggs.command.reload) reads config.yml, mobs.yml and the
 * language file again; `give <player> [amount]` (mobstoeggs.command.give) gives the online player
 * that many catch capsules, 1 by default, and CapsuleCreateEvent tells them. Anything else, a player
 * who is not online or an amount that is not a whole number above 0 gets the usage line. Always
 * returns true, so the server adds no usage line of its own.
 */
class CommandManager(private val plugin: MobsToEggs) : CommandExecutor {

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        // Built once from the language file as it stands before any reload.
        val languageData = GetLanguageData(plugin)

        // No arguments gives null and falls to the usage line. lowercase lets "RELOAD" or "Give"
        // match.
        when (args.getOrNull(0)?.lowercase()) {
            "reload" -> {
                // "/mte reload extra" gets the usage line and reloads nothing.
                if (args.size != 1) {
                    sender.sendMessage(languageData.getCommandUsage())
                    return true
                }
                if (!sender.hasPermission("mobstoeggs.command.reload")) {
                    sender.sendMessage(languageData.getCommandNoPermission())
                    return true
                }
                plugin.configManager.reload()
                // A new GetLanguageData reads the reloaded language file.
                sender.sendMessage(GetLanguageData(plugin).getCommandReloaded())
            }

            "give" -> {
                // Unlike reload, permission is checked before the argument count, so a sender
                // without it never sees the usage line.
                if (!sender.hasPermission("mobstoeggs.command.give")) {
                    sender.sendMessage(languageData.getCommandNoPermission())
                    return true
                }
                if (args.size !in 2..3) {
                    sender.sendMessage(languageData.getCommandUsage())
                    return true
                }
                // Only a full name finds a player: "Ste" does not find Steve.
                val target = plugin.server.getPlayerExact(args[1])
                if (target == null) {
                    sender.sendMessage(languageData.getCommandPlayerNotOnline(args[1]))
                    sender.sendMessage(languageData.getCommandUsage())
                    return true
                }
                // "/mte give Steve" gives one capsule.
                val amount = if (args.size == 3) args[2].toIntOrNull() else 1
                // toIntOrNull gives null for "abc", "1.5" or a number past Int range, and 0 or
                // negatives are refused as well.
                if (amount == null || amount < 1) {
                    sender.sendMessage(languageData.getCommandUsage())
                    return true
                }
                CapsuleCreateEvent(plugin, amount, target, false).onCapsuleCreate()
            }

            else -> sender.sendMessage(languageData.getCommandUsage())
        }
        return true
    }
}
