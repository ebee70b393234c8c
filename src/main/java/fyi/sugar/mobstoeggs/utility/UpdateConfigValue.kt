package fyi.sugar.mobstoeggs.utility

import dev.dejvokep.boostedyaml.settings.updater.UpdaterSettings

import fyi.sugar.mobstoeggs.MobsToEggs

/**
 * Brings the data folder's config.yml, mobs.yml and language file up to date with the bundled
 * copies through BoostedYAML's updater: keys new in the bundled copy are added, the owner's values
 * are kept. No versioning is set, so every call merges. keepAll keeps keys the bundled copy lacks,
 * such as the owner's mob sections in mobs.yml. The updater saves each file it merges (its
 * auto-save is on by default); a document with no bundled copy is left as it is.
 */
class UpdateConfigValue(private val plugin: MobsToEggs) {

    fun updateConfigValues() {
        // keepAll keeps keys only the data-folder copy has, so mob sections the owner added
        // survive every merge.
        val settings = UpdaterSettings.builder().setKeepAll(true).build()
        // An exception from one update stops the calls after it, so the language file is merged
        // last.
        plugin.configManager.fileConfig.update(settings)
        plugin.configManager.fileMobs.update(settings)
        plugin.configManager.language.update(settings)
    }
}
