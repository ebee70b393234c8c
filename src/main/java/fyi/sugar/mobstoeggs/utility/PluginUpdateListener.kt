package fyi.sugar.mobstoeggs.utility

import com.google.gson.JsonParser

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.data.GetLanguageData

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * Finds the newest released version and tells players with mobstoeggs.update.notify about it on
 * join. The address asked is config.yml's update-check-url; it answers a JSON array of versions,
 * newest first, each object holding a "version_number".
 */
class PluginUpdateListener(private val plugin: MobsToEggs) : Listener {

    /**
     * When check-for-updates is on, asks the address off the main thread and stores the newest
     * version in plugin.cacheVersion under "latestVersion", logging it when it differs from the
     * running version. An empty or bad address, no answer or an answer that isn't such a list logs
     * one warning and changes nothing.
     */
    fun checkForUpdate() {
        val configValue = GetConfigValue(plugin)
        if (!configValue.checkForUpdates) return
        val url = configValue.updateCheckUrl

        // This runs off the main thread, since a slow address would otherwise stall the server for
        // up to the timeouts below.
        plugin.server.scheduler.runTaskAsynchronously(plugin, Runnable {
            try {
                val client = HttpClient.newBuilder()
                    .connectTimeout(Duration.ofSeconds(5))
                    .build()
                // An empty or malformed address throws here and lands in the catch below.
                val request = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(5))
                    .GET()
                    .build()
                // send does not throw on an error status. Such a body then fails the parsing below
                // unless it is such a list.
                val response = client.send(request, HttpResponse.BodyHandlers.ofString())
                // The first entry is the newest.
                val latestVersion = JsonParser.parseString(response.body())
                    .asJsonArray[0]
                    .asJsonObject["version_number"]
                    .asString
                // Only a fully read version is cached, so a failed check leaves any earlier value
                // as it was.
                plugin.cacheVersion["latestVersion"] = latestVersion
                if (latestVersion != plugin.mtev) {
                    plugin.logger.info("MobsToEggs $latestVersion is available (running ${plugin.mtev}).")
                }
            } catch (e: Exception) {
                // "$e" writes the exception's class and message on one line, without a stack
                // trace.
                plugin.logger.warning("Could not check for updates at \"$url\": $e")
            }
        })
    }

    /**
     * Tells a joining player holding mobstoeggs.update.notify about a cached latest version that
     * differs from the running one.
     */
    @EventHandler
    fun onJoin(event: PlayerJoinEvent) {
        // Nothing is cached until a check has succeeded, so with checks off or failing no one is
        // told.
        val latestVersion = plugin.cacheVersion["latestVersion"] ?: return
        if (latestVersion == plugin.cacheVersion["currentVersion"]) return
        if (event.player.hasPermission("mobstoeggs.update.notify")) {
            event.player.sendMessage(GetLanguageData(plugin).getUpdateAvailable(latestVersion))
        }
    }
}
