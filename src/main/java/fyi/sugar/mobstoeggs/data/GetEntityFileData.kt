/*
 * Loads one entity's settings from the mobs config at construction, fills in defaults for any
 * missing key and keeps the values fixed from then on. The one exception is the egg material,
 * which is read again on every access and depends on whether MythicMobs is in use and knows this
 * type.
 */
package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs

import io.lumine.mythic.bukkit.MythicBukkit

import java.util.Locale

class GetEntityFileData(private val plugin: MobsToEggs, private val entityType: String) {
    /**
     * Config sections are looked up by the lowercased type, so "ZOMBIE" reads keys such as
     * "zombie.entity.enabled".
     */
    private val entity: String = entityType.lowercase(Locale.ROOT)
    val entityEnabled: Boolean = plugin.configManager.fileMobs.getBoolean("$entity.entity.enabled", true)
    /**
     * With no configured name, the lowercased type itself is used, for example "zombie".
     */
    val entityName: String = plugin.configManager.fileMobs.getString("$entity.entity.entity-name", entity)
    val entityItemCost: String = plugin.configManager.fileMobs.getString("$entity.entity.item-cost", "Diamond-1")
    val entityMoneyCost: Double = plugin.configManager.fileMobs.getDouble("$entity.entity.money-cost", 10.0)
    val entityCatchChance: Double = plugin.configManager.fileMobs.getDouble("$entity.entity.catch-chance", 30.0)
    val entityEggName: String = plugin.configManager.fileMobs.getString("$entity.egg.egg-data.name", "")
    /**
     * A missing lore gives a list holding one empty string, not an empty list; the string model
     * data at the next line defaults the same way, while the floats default to empty.
     */
    val entityEggLore: List<String> = plugin.configManager.fileMobs.getStringList("$entity.egg.egg-data.lore", listOf(""))
    val entityEggCustomModelData: List<String> = plugin.configManager.fileMobs.getStringList("$entity.egg.egg-data.custommodeldata.strings", listOf(""))
    val entityEggCustomModelDataFloats: List<Float> = plugin.configManager.fileMobs.getFloatList("$entity.egg.egg-data.custommodeldata.floats", emptyList())
    val entityEggItemModelNamespace: String = plugin.configManager.fileMobs.getString("$entity.egg.egg-data.item_model.namespace","")
    val entityEggItemModelKey: String = plugin.configManager.fileMobs.getString("$entity.egg.egg-data.item_model.key", "")

    val entityEggMaterial: String
        get() {
            // The MythicMobs lookup uses the type in its original case, while the config keys use
            // the lowercased copy.
            return if (plugin.usingMythicMobs) {
                val optionalMythicMob = MythicBukkit.inst().mobManager.getMythicMob(this.entityType)
                val mythicMob = optionalMythicMob.orElse(null)
                // MythicMobs have no vanilla spawn egg of their own, so they default to a pig egg
                if (mythicMob != null) {
                    plugin.configManager.fileMobs.getString("$entity.egg.egg-data.material", "PIG_SPAWN_EGG")
                        .uppercase(Locale.ROOT)
                } else {
                    // A type that MythicMobs does not know falls back as in the vanilla branch.
                    // For example, "zombie" with no material key gives "ZOMBIE_SPAWN_EGG".
                    plugin.configManager.fileMobs.getString("$entity.egg.egg-data.material", "${entity}_SPAWN_EGG")
                        .uppercase(Locale.ROOT)
                }
            } else {
                plugin.configManager.fileMobs.getString("$entity.egg.egg-data.material", "${entity}_SPAWN_EGG")
                    .uppercase(Locale.ROOT)
            }
        }

}
