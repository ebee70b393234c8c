package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs

/**
 * Holds every config value the plugin reads, each taken once from plugin.configManager.fileConfig
 * when this object is built, so a later change or reload of the file shows up only in a new
 * instance. The second argument of each getter is the value used when the key is absent. Several
 * strings are case-normalised as they are read: capsule.projectile-type, capsule.item,
 * throw-effects.particle-effect and catch-effects.particle-effect are uppercased, while the three
 * sound keys are lowercased, so code comparing against these fields must use the matching case.
 * Missing string lists (capsule.custommodeldata.strings, capsule.lore, worlds,
 * regions) default to a one-element list rather than an empty one, so callers testing isEmpty()
 * will see a non-empty list. capsule.custommodeldata.floats defaults to an empty list. The default
 * recipe-shape holds nine entries read as three rows of three, with DIAMOND in the centre slot, so
 * the list is expected to have one entry per crafting grid slot.
 */
class GetConfigValue(plugin: MobsToEggs) {

    /** General **/
    // Get language
    val language: String = plugin.configManager.fileConfig.getString(
        "language", "en"
    )

    // Get global-values.change-spawners
    val globalValuesChangeSpawners: Boolean = plugin.configManager.fileConfig.getBoolean(
        "global-values.change-spawners", true
    )

    // Get global-values.use-permissions
    val globalValuesUsePermissions: Boolean = plugin.configManager.fileConfig.getBoolean(
        "global-values.use-permissions", true
    )

    // Get check-for-updates
    val checkForUpdates: Boolean = plugin.configManager.fileConfig.getBoolean(
        "check-for-updates", true
    )

    // Get update-check-url
    val updateCheckUrl: String = plugin.configManager.fileConfig.getString(
        "update-check-url", ""
    )

    // Get enable-chicken-egg-hatching
    val enableChickenEggHatching: Boolean = plugin.configManager.fileConfig.getBoolean(
        "enable-chicken-egg-hatching", false
    )

    /** Capsule **/
    // Get capsule.projectile-type
    val capsuleProjectileType: String = plugin.configManager.fileConfig
        .getString(
            "capsule.projectile-type", "Egg"
        )
        .uppercase()

    // Get capsule.item
    val capsuleItem: String = plugin.configManager.fileConfig
        .getString(
            "capsule.item", "Egg"
        )
        .uppercase()

    // Get capsule custom model data strings.
    val capsuleCustomModelDataStrings: List<String> = plugin.configManager.fileConfig.getStringList(
        "capsule.custommodeldata.strings", listOf("")
    )

    // Get capsule custom model data floats.
    val capsuleCustomModelDataFloats: List<Float> = plugin.configManager.fileConfig.getFloatList(
        "capsule.custommodeldata.floats", listOf()
    )

    // Get capsule.item_model.namespace
    val capsuleItemModelNamespace: String = plugin.configManager.fileConfig.getString(
        "capsule.item_model.namespace", ""
    )

    // Get capsule.item_model.key
    val capsuleItemModelKey: String = plugin.configManager.fileConfig.getString(
        "capsule.item_model.key", ""
    )

    // Get capsule.name
    val capsuleName: String = plugin.configManager.fileConfig.getString(
        "capsule.name", ""
    )

    // Get capsule.lore
    val capsuleLore: List<String> = plugin.configManager.fileConfig.getStringList(
        "capsule.lore", listOf("")
    )

    // Get capsule-crafting-recipe.use-capsule-crafting-recipe
    val capsuleCraftingRecipeUse: Boolean = plugin.configManager.fileConfig.getBoolean(
        "capsule-crafting-recipe.use-capsule-crafting-recipe", false
    )

    // Get capsule-crafting-recipe.recipe-shape
    val capsuleCraftingRecipeRecipeShape: List<String> = plugin.configManager.fileConfig.getStringList(
        "capsule-crafting-recipe.recipe-shape", listOf(
            "EGG", "EGG", "EGG",
            "EGG", "DIAMOND", "EGG",
            "EGG", "EGG", "EGG"
        )
    )

    // Get capsule-crafting-recipe.recipe-result-amount
    val capsuleCraftingRecipeRecipeResultAmount: Int = plugin.configManager.fileConfig.getInt(
        "capsule-crafting-recipe.recipe-result-amount", 1
    )

    /** Projectile **/
    // Get catch-method.throw
    val catchMethodThrow: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-method.throw", true
    )

    // Get catch-method.punch
    val catchMethodPunch: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-method.punch", false
    )

    // Get throw-effects.use-throw-effects
    val useThrowEffects: Boolean = plugin.configManager.fileConfig.getBoolean(
        "throw-effects.use-throw-effects", true
    )

    // Get throw-effects.particle-effect
    val throwEffectsParticleType: String = plugin.configManager.fileConfig.getString(
        "throw-effects.particle-effect", "CRIT"
    )
        .uppercase()

    // Get throw-effects.particle-count
    val throwEffectsParticleCount: Int = plugin.configManager.fileConfig.getInt(
        "throw-effects.particle-count", 5
    )

    // Get throw-effects.particle-x
    val throwEffectsParticleX: Double = plugin.configManager.fileConfig.getDouble(
        "throw-effects.particle-x", 0.5
    )

    // Get throw-effects.particle-y
    val throwEffectsParticleY: Double = plugin.configManager.fileConfig.getDouble(
        "throw-effects.particle-y", 0.5
    )

    // Get throw-effects.particle-z
    val throwEffectsParticleZ: Double = plugin.configManager.fileConfig.getDouble(
        "throw-effects.particle-z", 0.5
    )

    // Get throw-effects.particle-speed
    val throwEffectsParticleSpeed: Double = plugin.configManager.fileConfig.getDouble(
        "throw-effects.particle-speed", 0.5
    )

    // Get throw-effects.sound
    val throwEffectsSound: String = plugin.configManager.fileConfig.getString(
        "throw-effects.sound", "entity.ender_dragon.flap"
    ).lowercase()

    // Get throw-effects.sound-volume
    val throwEffectsSoundVolume: Float = plugin.configManager.fileConfig.getFloat(
        "throw-effects.sound-volume", 3.0F
    )

    // Get throw-effects.sound-pitch
    val throwEffectsSoundPitch: Float = plugin.configManager.fileConfig.getFloat(
        "throw-effects.sound-pitch", 1.8F
    )

    /** Catching **/
    // Get catch-baby-mobs
    val catchBabyMobs: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-baby-mobs", true
    )

    // Get catch-sheared-mobs
    val catchShearedMobs: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-sheared-mobs", true
    )

    // Get catch-tamed-mobs
    val catchTamedMobs: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-tamed-mobs", false
    )

    // Get ignore-catch-tamed-mobs-value-for-camels
    val ignoreCatchTamedMobsValueForCamels: Boolean = plugin.configManager.fileConfig.getBoolean(
        "ignore-catch-tamed-mobs-value-for-camels", true
    )

    // Get catch-named-mobs
    val catchNamedMobs: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-named-mobs", true
    )

    // Get named-mobs-keep-name
    val namedMobsKeepName: Boolean = plugin.configManager.fileConfig.getBoolean(
        "named-mobs-keep-name", true
    )

    // Get save-mob-data
    val saveMobData: Boolean = plugin.configManager.fileConfig.getBoolean(
        "save-mob-data", true
    )

    // Get remove-all-spawn-egg-data
    val removeAllSpawnEggData: Boolean = plugin.configManager.fileConfig.getBoolean(
        "remove-all-spawn-egg-data", false
    )

    // Get worlds
    val worlds: List<String> = plugin.configManager.fileConfig.getStringList(
        "worlds", listOf("")
    )

    // Get catch-only-in-listed-worlds
    val catchOnlyInListedWorlds: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-only-in-listed-worlds", false
    )

    // Get regions
    val regions: List<String> = plugin.configManager.fileConfig.getStringList(
        "regions", listOf("")
    )

    // Get catch-only-in-listed-regions
    val catchOnlyInListedRegions: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-only-in-listed-regions", false
    )

    // Get enable-item-cost
    val enableItemCost: Boolean = plugin.configManager.fileConfig.getBoolean(
        "enable-item-cost", false
    )

    // Get enable-money-cost
    val enableMoneyCost: Boolean = plugin.configManager.fileConfig.getBoolean(
        "enable-money-cost", false
    )

    // Get ignore-creative-cost
    val ignoreCreativeCosts: Boolean = plugin.configManager.fileConfig.getBoolean(
        "ignore-creative-cost", true
    )

    // Get refund-capsule-on-unsuccessful-capture
    val refundCapsuleOnUnsuccessfulCapture: Boolean = plugin.configManager.fileConfig.getBoolean(
        "refund-capsule-on-unsuccessful-capture", false
    )

    // Get catch-effects.send-catch-fail-generic-message
    val catchEffectsSendCatchFailGenericMessage: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-effects.send-catch-fail-generic-message", true
    )

    /** Catch Effects **/
    // Get catch-effects.use-catch-effects
    val catchEffectsUseCatchEffects: Boolean = plugin.configManager.fileConfig.getBoolean(
        "catch-effects.use-catch-effects", true
    )

    // Get catch-effects.particle-effect
    val catchEffectsParticleEffect: String = plugin.configManager.fileConfig.getString(
        "catch-effects.particle-effect", "EXPLOSION_NORMAL"
    ).uppercase()

    // Get catch-effects.particle-count
    val catchEffectsParticleCount: Int = plugin.configManager.fileConfig.getInt(
        "catch-effects.particle-count", 20
    )

    // Get catch-effects.particle-x
    val catchEffectsParticleX: Double = plugin.configManager.fileConfig.getDouble(
        "catch-effects.particle-x", 0.5
    )

    // Get catch-effects.particle-y
    val catchEffectsParticleY: Double = plugin.configManager.fileConfig.getDouble(
        "catch-effects.particle-y", 0.5
    )

    // Get catch-effects.particle-z
    val catchEffectsParticleZ: Double = plugin.configManager.fileConfig.getDouble(
        "catch-effects.particle-z", 0.5
    )

    // Get catch-effects.particle-speed
    val catchEffectsParticleSpeed: Double = plugin.configManager.fileConfig.getDouble(
        "catch-effects.particle-speed", 0.2
    )

    // Get catch-effects.sound
    val catchEffectsSound = plugin.configManager.fileConfig.getString(
        "catch-effects.sound", "item.bottle.fill_dragonbreath"
    ).lowercase()

    // Get catch-effects.sound-volume
    val catchEffectsSoundVolume: Float = plugin.configManager.fileConfig.getFloat(
        "catch-effects.sound-volume", 3.0F
    )

    // Get catch-effects.sound-pitch
    val catchEffectsSoundPitch: Float = plugin.configManager.fileConfig.getFloat(
        "catch-effects.sound-pitch", 2.0F
    )

    // Get catch-effects.sound-fail
    val catchEffectsSoundFail = plugin.configManager.fileConfig.getString(
        "catch-effects.sound-fail", "entity.llama.eat"
    ).lowercase()

    // Get catch-effects.sound-fail-volume
    val catchEffectsSoundFailVolume: Float = plugin.configManager.fileConfig.getFloat(
        "catch-effects.sound-fail-volume", 3.0F
    )

    // Get catch-effects.sound-fail-pitch
    val catchEffectsSoundFailPitch: Float = plugin.configManager.fileConfig.getFloat(
        "catch-effects.sound-fail-pitch", 1.5F
    )
}
