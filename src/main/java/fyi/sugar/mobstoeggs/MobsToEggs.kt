/*
 * Plugin entry point: construction publishes the shared instance and adds two bStats pie charts
 * that report the money-cost and item-cost config flags. onEnable then sets up config, listeners,
 * the capsule recipe, the mte command and the API services, and probes seven optional plugins.
 * That probe sets the using* flags and may capture a Vault Economy provider. Other code reads this
 * state through instance, the public flags and economy, so the flags only mean something once
 * onEnable has run registerDependencies.
 */
package fyi.sugar.mobstoeggs

import fyi.sugar.mobstoeggs.api.ImplementAPI
import fyi.sugar.mobstoeggs.data.CapsuleData
import fyi.sugar.mobstoeggs.data.GetConfigValue
import fyi.sugar.mobstoeggs.events.CapsuleCollisionEvent
import fyi.sugar.mobstoeggs.events.CapsuleCraftEvent
import fyi.sugar.mobstoeggs.events.HatchingCancelEvent
import fyi.sugar.mobstoeggs.events.PlayerThrowCapsuleEvent
import fyi.sugar.mobstoeggs.events.SpawnEggSpawnEvent
import fyi.sugar.mobstoeggs.events.SpawnerInteractEvent
import org.bstats.bukkit.Metrics
import org.bstats.charts.SimplePie
import fyi.sugar.mobstoeggs.utility.CommandManager
import fyi.sugar.mobstoeggs.utility.ConfigManager
import fyi.sugar.mobstoeggs.utility.PluginUpdateListener
import fyi.sugar.mobstoeggs.utility.UpdateConfigValue
import fyi.sugar.mobstoeggsapi.CatchCapsuleHitEntityEvent
import fyi.sugar.mobstoeggsapi.CatchCapsuleThrowEvent
import fyi.sugar.mobstoeggsapi.MTEAPI

import net.milkbowl.vault.economy.Economy

import org.bukkit.plugin.Plugin
import org.bukkit.plugin.ServicePriority
import org.bukkit.plugin.java.JavaPlugin

@Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming")
class MobsToEggs : JavaPlugin() {
    /**
     * Runs in the constructor, so instance is set before Bukkit calls onEnable.
     */
    init {
        instance = this

        val metrics = Metrics(this, 5750)
        metrics.addCustomChart(
            SimplePie("using_economy") {
                this.configManager.fileConfig.getBoolean("enable-money-cost").toString()
            },
        )
        metrics.addCustomChart(
            SimplePie("using_item_cost") {
                this.configManager.fileConfig.getBoolean("enable-item-cost").toString()
            },
        )
    }

    val configManager: ConfigManager = ConfigManager(this)
    /**
     * Also seeds cacheVersion below, so it must stay declared above it.
     */
    val mtev: String = this.pluginMeta.version

    /**
     * Assigned only when Vault is enabled and an Economy registration exists; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var econ: Economy

    /**
     * All seven flags start false and only registerDependencies sets them to true.
     */
    var usingWorldGuard = false
    var usingTowny = false
    var usingNBTAPI = false
    var usingEconomy = false
    var usingMythicMobs = false
    var usingStackMob = false
    var usingRoseStacker = false
    /**
     * Names of found and missing optional plugins, collected only for the startup log.
     */
    private val depUsing: MutableList<String>
    private val depExclude: MutableList<String>

    val cacheVersion = mutableMapOf("currentVersion" to mtev)

    /**
     * Must follow the two declarations above, since init blocks and initializers run in textual
     * order.
     */
    init {
        depUsing = ArrayList()
        depExclude = ArrayList()
    }

    override fun onEnable() {
        // Runs first in onEnable; every later step here follows it.
        configManager.setup()
        UpdateConfigValue(this).updateConfigValues()
        registerEvents()
        CapsuleData(this).setCapsuleCraftingRecipe()
        val lang = GetConfigValue(this).language
        this.logger.info("Loading language: $lang")
        // Runs after the listeners are registered, so until this point the using* flags are all
        // still false.
        registerDependencies()

        // Bukkit returns null when the command is not declared in the plugin descriptor; the safe
        // call then skips setting the executor.
        server.getPluginCommand("mte")?.setExecutor(CommandManager(this))

        loadMTEAPI()
        PluginUpdateListener(this).checkForUpdate()
    }

    /**
     * Each registration has its own try, so a ClassNotFoundException in one still lets the later
     * ones run.
     */
    private fun loadMTEAPI() {
        try {
            this.server.servicesManager.register(
                MTEAPI::class.java,
                ImplementAPI(this),
                this,
                ServicePriority.Normal,
            )
        } catch (_: ClassNotFoundException) {
        }
        try {
            this.server.servicesManager.register(
                CatchCapsuleHitEntityEvent::class.java,
                fyi.sugar.mobstoeggs.api.CatchCapsuleHitEntityEvent(),
                this,
                ServicePriority.Normal,
            )
        } catch (_: ClassNotFoundException) {
        }
        try {
            this.server.servicesManager.register(
                CatchCapsuleThrowEvent::class.java,
                fyi.sugar.mobstoeggs.api.CatchCapsuleThrowEvent(),
                this,
                ServicePriority.Normal,
            )
        } catch (_: ClassNotFoundException) {
        }
    }

    override fun onDisable() {
    }

    /**
     * The PluginUpdateListener made here is a separate object from the one onEnable uses for the
     * update check.
     */
    private fun registerEvents() {
        this.server.pluginManager.registerEvents(SpawnerInteractEvent(this), this)
        this.server.pluginManager.registerEvents(SpawnEggSpawnEvent(this), this)
        this.server.pluginManager.registerEvents(HatchingCancelEvent(this), this)
        this.server.pluginManager.registerEvents(PluginUpdateListener(this), this)
        this.server.pluginManager.registerEvents(PlayerThrowCapsuleEvent(this), this)
        this.server.pluginManager.registerEvents(CapsuleCollisionEvent(this), this)
        this.server.pluginManager.registerEvents(CapsuleCraftEvent(this), this)
    }

    private fun registerDependencies() {
        this.logger.info("Using Dependencies:")

        if (this.server.pluginManager.getPlugin("Vault") != null) {
            // A plugin that is present but disabled is added to neither list, and its flag stays
            // false.
            if (this.server.pluginManager.getPlugin("Vault")?.isEnabled
                ?: depExclude.add("Vault")
            ) {
                depUsing.add("Vault")
                usingEconomy = true
                // usingEconomy is already true here even when no Economy provider is registered
                // and econ stays unset.
                val rsp = this.server.servicesManager.getRegistration(Economy::class.java)
                if (rsp != null) {
                    econ = rsp.provider
                }
            }
        } else {
            depExclude.add("Vault")
        }

        if (this.server.pluginManager.getPlugin("WorldGuard") != null) {
            if (this.server.pluginManager.getPlugin("WorldGuard")?.isEnabled
                ?: depExclude.add("WorldGuard")
            ) {
                depUsing.add("WorldGuard")
                usingWorldGuard = true
            }
        } else {
            depExclude.add("WorldGuard")
        }

        if (this.server.pluginManager.getPlugin("MythicMobs") != null) {
            if (this.server.pluginManager.getPlugin("MythicMobs")?.isEnabled
                ?: depExclude.add("MythicMobs")
            ) {
                depUsing.add("MythicMobs")
                usingMythicMobs = true
            }
        } else {
            depExclude.add("MythicMobs")
        }

        if (this.server.pluginManager.getPlugin("NBTAPI") != null) {
            if (this.server.pluginManager.getPlugin("NBTAPI")?.isEnabled
                ?: depExclude.add("NBTAPI")
            ) {
                depUsing.add("NBTAPI")
                usingNBTAPI = true
            }
        } else {
            depExclude.add("NBTAPI")
        }

        if (this.server.pluginManager.getPlugin("StackMob") != null) {
            if (this.server.pluginManager.getPlugin("StackMob")?.isEnabled
                ?: depExclude.add("StackMob")
            ) {
                depUsing.add("StackMob")
                usingStackMob = true
            }
        } else {
            depExclude.add("StackMob")
        }

        if (this.server.pluginManager.getPlugin("RoseStacker") != null) {
            if (this.server.pluginManager.getPlugin("RoseStacker")?.isEnabled
                ?: depExclude.add("RoseStacker")
            ) {
                depUsing.add("RoseStacker")
                usingRoseStacker = true
            }
        } else {
            depExclude.add("RoseStacker")
        }

        if (this.server.pluginManager.getPlugin("Towny") != null) {
            if (this.server.pluginManager.getPlugin("Towny")?.isEnabled
                ?: depExclude.add("Towny")
            ) {
                depUsing.add("Towny")
                usingTowny = true
            }
        } else {
            depExclude.add("Towny")
        }

        // Replaces an empty list with "None", so the log shows [None] rather than [].
        if (depUsing.isEmpty()) {
            depUsing.add("None")
        }
        if (depExclude.isEmpty()) {
            depExclude.add("None")
        }
        this.logger.info("✔️ $depUsing")
        this.logger.info("❌ $depExclude")
    }

    /**
     * Check that Vault supplied a provider before calling this, because econ is lateinit.
     */
    val economy: Economy
        get() = this.econ

    companion object {
        /**
         * Typed as Plugin, so callers must cast it to MobsToEggs to reach its flags or
         * configManager.
         */
        lateinit var instance: Plugin
            private set
    }
}
