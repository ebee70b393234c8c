package fyi.sugar.mobstoeggs.utility

import dev.dejvokep.boostedyaml.YamlDocument

import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.data.GetConfigValue

import java.io.File

/**
 * Holds the plugin's three files as BoostedYAML documents: config.yml, mobs.yml and the language
 * file lang/<language>.yml. Each lives in the plugin's data folder and is written there from the
 * bundled copy when absent; the bundled copy also answers for keys the file lacks. MobsToEggs
 * builds this object in its constructor, so the documents exist only once setup() has run in
 * onEnable.
 */
class ConfigManager(private val plugin: MobsToEggs) {

    /**
     * Reading any of these before setup() throws UninitializedPropertyAccessException.
     */
    lateinit var fileConfig: YamlDocument
        private set

    lateinit var fileMobs: YamlDocument
        private set

    lateinit var language: YamlDocument
        private set

    /**
     * Loads config.yml first, since the language file's name comes from its `language` key.
     */
    fun setup() {
        // config.yml and mobs.yml must be bundled in the jar; a null resource throws here.
        fileConfig = YamlDocument.create(File(plugin.dataFolder, "config.yml"), plugin.getResource("config.yml")!!)
        fileMobs = YamlDocument.create(File(plugin.dataFolder, "mobs.yml"), plugin.getResource("mobs.yml")!!)
        language = loadLanguage()
    }

    /**
     * Reads the three files again (used by /mte reload). The language document is built anew, so a
     * changed `language` key takes its file.
     */
    fun reload() {
        // fileConfig is reloaded before the language is chosen, so loadLanguage sees the new
        // `language` key.
        fileConfig.reload()
        fileMobs.reload()
        language = loadLanguage()
    }

    // A language with no bundled file (getResource gives null) is read from the data folder alone.
    private fun loadLanguage(): YamlDocument {
        val lang = GetConfigValue(plugin).language
        val file = File(plugin.dataFolder, "lang/$lang.yml")
        val bundled = plugin.getResource("lang/$lang.yml")
        // Without a bundled copy, no defaults fill in missing keys.
        return if (bundled != null) YamlDocument.create(file, bundled) else YamlDocument.create(file)
    }
}
