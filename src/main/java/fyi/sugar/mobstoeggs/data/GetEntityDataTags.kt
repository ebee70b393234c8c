/*
 * Turns a mob type into a set of on/off switches, read from the plugin's mobs configuration, one
 * for each kind of entity data an egg may carry. The constructor lowercases the entity type to
 * pick a config section. The init block then reads each flag once through fileMobs.getBoolean with
 * a default of true, so an absent or non-boolean entry leaves that data enabled. Only the shared
 * base flags follow the given entity type; the mob-specific flags come from fixed section names
 * and hold the same values whatever type was passed. All results are vals, so a changed config is
 * seen only by a newly built instance.
 */
package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs
import org.bukkit.entity.EntityType
import java.util.Locale

/**
 * Neither constructor argument is kept as a property: plugin and entityType are used only while
 * the fields are set up, so an instance holds nothing but the derived section name and the flags.
 * A caller that needs fresh values after the mobs file changes has to construct a new instance,
 * since nothing here re-reads the file.
 */
class GetEntityDataTags(plugin: MobsToEggs, entityType: EntityType) {
    /**
     * Section prefix for the base flags only. Locale.ROOT keeps the lowercasing independent of the
     * server's default locale, whose rules (such as the Turkish dotless i) could otherwise change
     * letters and so change the key. For example, a type whose string form is MAGMA_CUBE gives
     * magma_cube, the same spelling as the literal section names used further down.
     */
    private val entity = entityType.toString().lowercase(Locale.ROOT)

    // Base shared between most mobs
    val entityEggDataCustomName: Boolean
    /**
     * Like the other base flags in this group, this one is looked up under the section named by
     * entity, so its value differs per entity type; with entity set to zombie it reads
     * zombie.egg.egg-data.data-tags.iscustomnamevisible.
     */
    val entityEggDataIsCustomNameVisible: Boolean
    val entityEggDataHealth: Boolean
    val entityEggDataIsFrozen: Boolean
    val entityEggDataFreezeTicks: Boolean
    val entityEggDataIsGlowing: Boolean
    val entityEggDataIsSilent: Boolean
    val entityEggDataIsVisualFire: Boolean
    val entityEggDataIsInvisible: Boolean
    val entityEggDataHasGravity: Boolean
    val entityEggDataHasAI: Boolean
    val entityEggDataIsInvulnerable: Boolean
    val entityEggDataPotionEffects: Boolean
    /**
     * Last of the flags that use the entity prefix; each field declared after this one is read
     * from a fixed section and ignores the entityType passed in.
     */
    val entityEggDataItemInMainHand: Boolean

    // Pig/Strider = saddle
    val entityEggDataPigSaddle: Boolean
    /**
     * Both saddle flags end in the same key, saddle, and are kept apart only by their section
     * prefixes, pig and strider.
     */
    val entityEggDataStriderSaddle: Boolean

    // Slime/MagmaCube = size
    val entityEggDataSlimeSize: Boolean
    /**
     * The magma cube flag reads from magma_cube, with an underscore, while the slime flag reads
     * from slime; if either section is renamed in the mobs file, the flag falls back to its
     * default of true.
     */
    val entityEggDataMagmaCubeSize: Boolean

    // Allay = dup ticks
    val entityEggDataDuplicationCooldown: Boolean

    // Axolotl = variant
    val entityEggDataAxolotlVariant: Boolean
    /**
     * Read from the axolotl section next to the variant flag, under the key isplayingdead.
     */
    val entityEggDataIsPlayingDead: Boolean

    // Bat = hanging
    val entityEggDataIsAwake: Boolean

    // Bee = nectar data
    val entityEggDataBeeAnger: Boolean
    val entityEggDataCannotEnterHiveTicks: Boolean
    val entityEggDataFlower: Boolean
    val entityEggDataHive: Boolean
    val entityEggDataHasNectar: Boolean
    /**
     * The six bee flags all live under the bee section; the key anger is shared in name with the
     * warden flag and is kept apart only by the section prefix.
     */
    val entityEggDataHasStung: Boolean

    // Cat = variant, collar color
    val entityEggDataCatType: Boolean
    /**
     * Reads collarcolor under cat; the wolf collar flag uses the same key name under wolf, so the
     * two are set independently.
     */
    val entityEggDataCatCollarColor: Boolean

    // Camel stuff
    val entityEggDataIsDashing: Boolean

    // Chicken stuff
    val entityEggDataChickenVariant: Boolean

    // CopperGolem stuff
    val entityEggDataCopperGolemOxidizing: Boolean
    val entityEggDataCopperGolemWeathering: Boolean

    // Cow stuff
    val entityEggDataCowVariant: Boolean

    // Creeper stuff
    val entityEggDataExplosionRadius: Boolean
    val entityEggDataFuseTicks: Boolean
    /**
     * The three creeper flags are separate keys, so the explosion radius can be kept on an egg
     * while the fuse or powered state is dropped.
     */
    val entityEggDataIsPowered: Boolean

    // EnderDragon stuff
    val entityEggDataPhase: Boolean

    // Enderman = carried block
    val entityEggDataCarriedBlock: Boolean

    // Fox = type, first/second trusted player
    val entityEggDataFoxType: Boolean
    val entityEggDataFirstTrustedPlayer: Boolean
    /**
     * The first and second trusted-player flags are independent keys, so a config can keep one and
     * drop the other.
     */
    val entityEggDataSecondTrustedPlayer: Boolean
    val entityEggDataIsCrouching: Boolean

    // Frog stuff
    val entityEggDataFrogVariant: Boolean

    // Ghast stuff
    val entityEggDataGhastIsCharging: Boolean

    // GlowSquid stuff
    val entityEggDataDarkTicksRemaining: Boolean

    // Goat stuff
    val entityEggDataHasLeftHorn: Boolean
    val entityEggDataHasRightHorn: Boolean
    val entityEggDataIsScreaming: Boolean

    // HappyGhast stuff
    val entityEggDataHappyGhastHasHarness: Boolean

    // Hoglin stuff
    val entityEggDataIsAbleToBeHunted: Boolean
    val entityEggDataIsImmuneToZombification: Boolean
    /**
     * Hoglin, husk, skeleton, zombie and zombie_villager each have their own isconverting key; a
     * value set under one section has no effect on the others.
     */
    val entityEggDataHoglinIsConverting: Boolean

    // Horse stuff
    val entityEggDataHorseColor: Boolean
    val entityEggDataHorseStyle: Boolean
    val entityEggDataHorseJumpStrength: Boolean
    val entityEggDataHorseSpeed: Boolean
    /**
     * Reads the key armor rather than inventory, unlike the mule, donkey and llama inventory
     * flags, so this flag is set in the config under horse.egg.egg-data.data-tags.armor.
     */
    val entityEggDataHorseInventory: Boolean
    val entityEggDataHorseSaddle: Boolean

    // Mule stuff
    val entityEggDataMuleSaddle: Boolean
    val entityEggDataMuleInventory: Boolean
    val entityEggDataMuleJumpStrength: Boolean
    /**
     * The mule, donkey and horse groups use the same key names saddle, jumpstrength and speed,
     * separated only by their section prefixes.
     */
    val entityEggDataMuleSpeed: Boolean

    // Donkey stuff
    val entityEggDataDonkeySaddle: Boolean
    val entityEggDataDonkeyInventory: Boolean
    val entityEggDataDonkeyJumpStrength: Boolean
    /**
     * Same four keys as the mule group, read from the donkey section.
     */
    val entityEggDataDonkeySpeed: Boolean

    // Husk stuff
    val entityEggDataHuskIsConverting: Boolean

    // IronGolem stuff
    val entityEggDataIsPlayerCreated: Boolean

    // Llama stuff
    val entityEggDataLlamaColor: Boolean
    val entityEggDataLlamaInventory: Boolean
    val entityEggDataLlamaDecor: Boolean
    /**
     * The llama and trader llama groups use identical key names (color, inventory, decor,
     * strength) and differ only in section, llama versus trader_llama.
     */
    val entityEggDataLlamaStrength: Boolean

    // SulfurCube stuff
    val entityEggDataSulfurCubeSize: Boolean

    // TraderLlama stuff
    val entityEggDataTraderLlamaColor: Boolean
    val entityEggDataTraderLlamaInventory: Boolean
    val entityEggDataTraderLlamaDecor: Boolean
    val entityEggDataTraderLlamaStrength: Boolean

    // MushroomCow stuff
    val entityEggDataMushroomCowVariant: Boolean

    // Nautilus stuff
    val entityEggDataNautilusSaddle: Boolean
    /**
     * Nautilus and zombie_nautilus both read saddle and armor keys, each from its own section;
     * only the zombie one adds a variant key.
     */
    val entityEggDataNautilusArmor: Boolean

    // Ocelot stuff
    val entityEggDataIsTrusting: Boolean

    // Panda stuff
    val entityEggDataHiddenGene: Boolean
    /**
     * Both panda genes are separate keys, so the hidden gene can be stored without the main one.
     */
    val entityEggDataMainGene: Boolean

    // Parrot stuff
    val entityEggDataParrotVariant: Boolean

    // Phantom stuff
    val entityEggDataPhantomSize: Boolean

    // Pig stuff
    val entityEggDataPigVariant: Boolean

    // Piglin stuff
    val entityEggDataIsAbleToHunt: Boolean

    // Pufferfish stuff
    val entityEggDataPuffState: Boolean

    // Rabbit stuff
    val entityEggDataRabbitType: Boolean

    // Sheep stuff
    val entityEggDataIsSheared: Boolean
    val entityEggDataSheepColor: Boolean

    // Shulker stuff
    val entityEggDataShulkerColor: Boolean
    /**
     * Shulker color and peek are read from the shulker section as the keys color and peek.
     */
    val entityEggDataPeek: Boolean

    // Skeleton stuff
    val entityEggDataSkeletonIsConverting: Boolean

    // SkeletonHorse stuff
    val entityEggDataIsTrapped: Boolean
    val entityEggDataSkeletonHorseJumpStrength: Boolean
    /**
     * Skeleton horse speed and jump strength have their own keys under skeleton_horse, apart from
     * the horse, mule, donkey and zombie horse ones.
     */
    val entityEggDataSkeletonHorseSpeed: Boolean

    // Sniffer stuff
    val entityEggDataState: Boolean
    /**
     * The sniffer flags come from the keys state and exploredlocations under sniffer.
     */
    val entityEggDataExploredLocations: Boolean

    // Snowman stuff
    val entityEggDataIsDerp: Boolean

    // Strider stuff
    val entityEggDataIsShivering: Boolean

    // Tadpole stuff
    val entityEggDataTadpoleAge: Boolean

    // TropicalFish stuff
    val entityEggDataBodyColor: Boolean
    val entityEggDataPattern: Boolean
    /**
     * The three tropical fish flags are independent keys under tropical_fish: bodycolor, pattern
     * and patterncolor.
     */
    val entityEggDataPatternColor: Boolean

    // Vex stuff
    val entityEggDataLifeTicks: Boolean
    val entityEggDataVexIsCharging: Boolean

    // Villager stuff
    val entityEggDataVillagerExperience: Boolean
    val entityEggDataVillagerOffers: Boolean
    val entityEggDataVillagerData: Boolean
    val entityEggDataVillagerGossip: Boolean
    /**
     * All five villager keys carry a villager prefix in the key name as well as the section, for
     * example villagerbrain under villager.
     */
    val entityEggDataVillagerBrain: Boolean

    // Vindicator stuff
    val entityEggDataIsJohnny: Boolean

    // WanderingTrader stuff
    val entityEggDataDespawnDelay: Boolean
    /**
     * Its key is wanderingtraderoffers, which keeps it apart from the villager offers key
     * villageroffers.
     */
    val entityEggDataWanderingTraderOffers: Boolean

    // Warden stuff
    val entityEggDataWardenAnger: Boolean

    // Wither stuff
    val entityEggDataInvulnerabilityTicks: Boolean

    // Wolf stuff
    val entityEggDataWolfCollarColor: Boolean
    val entityEggDataIsAngry: Boolean
    val entityEggDataIsInterested: Boolean
    /**
     * The wolf group's collarcolor and variant key names also appear under cat and other sections;
     * the wolf prefix alone selects these.
     */
    val entityEggDataWolfVariant: Boolean

    // Zombie stuff
    val entityEggDataCanBreakDoors: Boolean
    val entityEggDataZombieIsConverting: Boolean

    // ZombieNautilus stuff
    val entityEggDataZombieNautilusSaddle: Boolean
    val entityEggDataZombieNautilusArmor: Boolean
    /**
     * Only the zombie nautilus, not the plain nautilus, has a variant flag here.
     */
    val entityEggDataZombieNautilusVariant: Boolean

    // ZombieHorse stuff
    val entityEggDataZombieHorseJumpStrength: Boolean
    /**
     * Zombie horse reads only jumpstrength and speed; no saddle or inventory keys are read for it.
     */
    val entityEggDataZombieHorseSpeed: Boolean

    // ZombieVillager stuff
    val entityEggDataZombieVillagerIsConverting: Boolean

    // ZombieVillager stuff
    val entityEggDataZombieVillagerProfession: Boolean
    /**
     * Profession and type keys are zombievillagerprofession and zombievillagertype under
     * zombie_villager.
     */
    val entityEggDataZombieVillagerType: Boolean

    /**
     * Kotlin requires each val above to be assigned exactly once before construction ends, so
     * adding a flag means both declaring it and assigning it here. Each line asks
     * plugin.configManager.fileMobs afresh, and Bukkit's getBoolean(path, def) returns def when
     * the path is absent or holds something other than a boolean, so any flag not written in the
     * file comes out true.
     */
    init {
        // The path is built from entity; with entity cow this reads
        // cow.egg.egg-data.data-tags.customname, and a type with no section in the file gets true
        // for this and the other base flags.
        entityEggDataCustomName = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.customname", true)
        entityEggDataIsCustomNameVisible = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.iscustomnamevisible", true)
        entityEggDataHealth = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.health", true)
        entityEggDataIsFrozen = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.isfrozen", true)
        entityEggDataFreezeTicks = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.freezeticks", true)
        entityEggDataIsGlowing = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.isglowing", true)
        entityEggDataIsSilent = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.issilent", true)
        entityEggDataIsVisualFire = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.isvisualfire", true)
        entityEggDataIsInvisible = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.isinvisible", true)
        entityEggDataHasGravity = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.hasgravity", true)
        entityEggDataHasAI = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.hasai", true)
        entityEggDataIsInvulnerable = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.isinvulnerable", true)
        entityEggDataPotionEffects = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.potioneffects", true)
        entityEggDataItemInMainHand = plugin.configManager.fileMobs.getBoolean("$entity.egg.egg-data.data-tags.iteminmainhand", true)
        // From here each path starts with a literal mob name, so these reads give the same result
        // for each instance regardless of entityType; building the object for a cow still loads
        // the pig, strider and other flags.
        entityEggDataPigSaddle = plugin.configManager.fileMobs.getBoolean("pig.egg.egg-data.data-tags.saddle", true)
        entityEggDataStriderSaddle = plugin.configManager.fileMobs.getBoolean("strider.egg.egg-data.data-tags.saddle", true)
        entityEggDataSlimeSize = plugin.configManager.fileMobs.getBoolean("slime.egg.egg-data.data-tags.size", true)
        entityEggDataMagmaCubeSize = plugin.configManager.fileMobs.getBoolean("magma_cube.egg.egg-data.data-tags.size", true)
        entityEggDataDuplicationCooldown = plugin.configManager.fileMobs.getBoolean("allay.egg.egg-data.data-tags.duplicationcooldown", true)
        entityEggDataAxolotlVariant = plugin.configManager.fileMobs.getBoolean("axolotl.egg.egg-data.data-tags.variant", true)
        entityEggDataIsPlayingDead = plugin.configManager.fileMobs.getBoolean("axolotl.egg.egg-data.data-tags.isplayingdead", true)
        entityEggDataIsAwake = plugin.configManager.fileMobs.getBoolean("bat.egg.egg-data.data-tags.isawake", true)
        entityEggDataBeeAnger = plugin.configManager.fileMobs.getBoolean("bee.egg.egg-data.data-tags.anger", true)
        entityEggDataCannotEnterHiveTicks = plugin.configManager.fileMobs.getBoolean("bee.egg.egg-data.data-tags.cannotenterhiveticks", true)
        entityEggDataFlower = plugin.configManager.fileMobs.getBoolean("bee.egg.egg-data.data-tags.flower", true)
        entityEggDataHive = plugin.configManager.fileMobs.getBoolean("bee.egg.egg-data.data-tags.hive", true)
        entityEggDataHasNectar = plugin.configManager.fileMobs.getBoolean("bee.egg.egg-data.data-tags.hasnectar", true)
        entityEggDataHasStung = plugin.configManager.fileMobs.getBoolean("bee.egg.egg-data.data-tags.hasstung", true)
        entityEggDataCatType = plugin.configManager.fileMobs.getBoolean("cat.egg.egg-data.data-tags.type", true)
        entityEggDataCatCollarColor = plugin.configManager.fileMobs.getBoolean("cat.egg.egg-data.data-tags.collarcolor", true)
        entityEggDataIsDashing = plugin.configManager.fileMobs.getBoolean("camel.egg.egg-data.data-tags.isdashing", true)
        entityEggDataChickenVariant = plugin.configManager.fileMobs.getBoolean("chicken.egg.egg-data.data-tags.variant", true)
        entityEggDataCopperGolemOxidizing = plugin.configManager.fileMobs.getBoolean("copper_golem.egg.egg-data.data-tags.oxidizing", true)
        // The key is weatheringstate, not weathering, so the config entry must use that longer
        // name.
        entityEggDataCopperGolemWeathering = plugin.configManager.fileMobs.getBoolean("copper_golem.egg.egg-data.data-tags.weatheringstate", true)
        entityEggDataCowVariant = plugin.configManager.fileMobs.getBoolean("cow.egg.egg-data.data-tags.variant", true)
        entityEggDataExplosionRadius = plugin.configManager.fileMobs.getBoolean("creeper.egg.egg-data.data-tags.explosionradius", true)
        entityEggDataFuseTicks = plugin.configManager.fileMobs.getBoolean("creeper.egg.egg-data.data-tags.fuseticks", true)
        entityEggDataIsPowered = plugin.configManager.fileMobs.getBoolean("creeper.egg.egg-data.data-tags.ispowered", true)
        entityEggDataPhase = plugin.configManager.fileMobs.getBoolean("ender_dragon.egg.egg-data.data-tags.phase", true)
        entityEggDataCarriedBlock = plugin.configManager.fileMobs.getBoolean("enderman.egg.egg-data.data-tags.carriedblock", true)
        entityEggDataFoxType = plugin.configManager.fileMobs.getBoolean("fox.egg.egg-data.data-tags.type", true)
        entityEggDataFirstTrustedPlayer = plugin.configManager.fileMobs.getBoolean("fox.egg.egg-data.data-tags.firsttrustedplayer", true)
        entityEggDataSecondTrustedPlayer = plugin.configManager.fileMobs.getBoolean("fox.egg.egg-data.data-tags.secondtrustedplayer", true)
        entityEggDataIsCrouching = plugin.configManager.fileMobs.getBoolean("fox.egg.egg-data.data-tags.iscrouching", true)
        entityEggDataFrogVariant = plugin.configManager.fileMobs.getBoolean("frog.egg.egg-data.data-tags.variant", true)
        entityEggDataGhastIsCharging = plugin.configManager.fileMobs.getBoolean("ghast.egg.egg-data.data-tags.ischarging", true)
        entityEggDataDarkTicksRemaining = plugin.configManager.fileMobs.getBoolean("glow_squid.egg.egg-data.data-tags.darkticksremaining", true)
        entityEggDataHasLeftHorn = plugin.configManager.fileMobs.getBoolean("goat.egg.egg-data.data-tags.haslefthorn", true)
        entityEggDataHasRightHorn = plugin.configManager.fileMobs.getBoolean("goat.egg.egg-data.data-tags.hasrighthorn", true)
        entityEggDataIsScreaming = plugin.configManager.fileMobs.getBoolean("goat.egg.egg-data.data-tags.isscreaming", true)
        entityEggDataHappyGhastHasHarness = plugin.configManager.fileMobs.getBoolean("happy_ghast.egg.egg-data.data-tags.hasharness", true)
        entityEggDataIsAbleToBeHunted = plugin.configManager.fileMobs.getBoolean("hoglin.egg.egg-data.data-tags.isabletobehunted", true)
        entityEggDataIsImmuneToZombification = plugin.configManager.fileMobs.getBoolean("hoglin.egg.egg-data.data-tags.isimmunetozombification", true)
        entityEggDataHoglinIsConverting = plugin.configManager.fileMobs.getBoolean("hoglin.egg.egg-data.data-tags.isconverting", true)
        entityEggDataHorseColor = plugin.configManager.fileMobs.getBoolean("horse.egg.egg-data.data-tags.color", true)
        entityEggDataHorseStyle = plugin.configManager.fileMobs.getBoolean("horse.egg.egg-data.data-tags.style", true)
        entityEggDataHorseJumpStrength = plugin.configManager.fileMobs.getBoolean("horse.egg.egg-data.data-tags.jumpstrength", true)
        entityEggDataHorseSpeed = plugin.configManager.fileMobs.getBoolean("horse.egg.egg-data.data-tags.speed", true)
        // The inventory field takes its value from the armor key.
        entityEggDataHorseInventory = plugin.configManager.fileMobs.getBoolean("horse.egg.egg-data.data-tags.armor", true)
        entityEggDataHorseSaddle = plugin.configManager.fileMobs.getBoolean("horse.egg.egg-data.data-tags.saddle", true)
        entityEggDataMuleSaddle = plugin.configManager.fileMobs.getBoolean("mule.egg.egg-data.data-tags.saddle", true)
        entityEggDataMuleInventory = plugin.configManager.fileMobs.getBoolean("mule.egg.egg-data.data-tags.inventory", true)
        entityEggDataMuleJumpStrength= plugin.configManager.fileMobs.getBoolean("mule.egg.egg-data.data-tags.jumpstrength", true)
        entityEggDataMuleSpeed = plugin.configManager.fileMobs.getBoolean("mule.egg.egg-data.data-tags.speed", true)
        entityEggDataDonkeySaddle = plugin.configManager.fileMobs.getBoolean("donkey.egg.egg-data.data-tags.saddle", true)
        entityEggDataDonkeyInventory = plugin.configManager.fileMobs.getBoolean("donkey.egg.egg-data.data-tags.inventory", true)
        entityEggDataDonkeyJumpStrength= plugin.configManager.fileMobs.getBoolean("donkey.egg.egg-data.data-tags.jumpstrength", true)
        entityEggDataDonkeySpeed = plugin.configManager.fileMobs.getBoolean("donkey.egg.egg-data.data-tags.speed", true)
        entityEggDataHuskIsConverting = plugin.configManager.fileMobs.getBoolean("husk.egg.egg-data.data-tags.isconverting", true)
        entityEggDataIsPlayerCreated = plugin.configManager.fileMobs.getBoolean("iron_golem.egg.egg-data.data-tags.isplayercreated", true)
        entityEggDataLlamaColor = plugin.configManager.fileMobs.getBoolean("llama.egg.egg-data.data-tags.color", true)
        entityEggDataLlamaInventory = plugin.configManager.fileMobs.getBoolean("llama.egg.egg-data.data-tags.inventory", true)
        entityEggDataLlamaDecor = plugin.configManager.fileMobs.getBoolean("llama.egg.egg-data.data-tags.decor", true)
        entityEggDataLlamaStrength = plugin.configManager.fileMobs.getBoolean("llama.egg.egg-data.data-tags.strength", true)
        // Reads size under sulfur_cube; slime, magma cube and phantom use the same key name size
        // in their own sections.
        entityEggDataSulfurCubeSize = plugin.configManager.fileMobs.getBoolean("sulfur_cube.egg.egg-data.data-tags.size", true)
        entityEggDataTraderLlamaColor = plugin.configManager.fileMobs.getBoolean("trader_llama.egg.egg-data.data-tags.color", true)
        entityEggDataTraderLlamaInventory = plugin.configManager.fileMobs.getBoolean("trader_llama.egg.egg-data.data-tags.inventory", true)
        entityEggDataTraderLlamaDecor = plugin.configManager.fileMobs.getBoolean("trader_llama.egg.egg-data.data-tags.decor", true)
        entityEggDataTraderLlamaStrength = plugin.configManager.fileMobs.getBoolean("trader_llama.egg.egg-data.data-tags.strength", true)
        // The key prefix is "mooshroom". It is a literal, so it must match whatever section
        // name the mobs config actually uses for this mob.
        entityEggDataMushroomCowVariant = plugin.configManager.fileMobs.getBoolean("mooshroom.egg.egg-data.data-tags.variant", true)
        // Nautilus saddle and armor come from the nautilus section; the zombie variants further
        // down read zombie_nautilus.
        entityEggDataNautilusSaddle = plugin.configManager.fileMobs.getBoolean("nautilus.egg.egg-data.data-tags.saddle", true)
        entityEggDataNautilusArmor = plugin.configManager.fileMobs.getBoolean("nautilus.egg.egg-data.data-tags.armor", true)
        entityEggDataIsTrusting = plugin.configManager.fileMobs.getBoolean("ocelot.egg.egg-data.data-tags.istrusting", true)
        entityEggDataHiddenGene = plugin.configManager.fileMobs.getBoolean("panda.egg.egg-data.data-tags.hiddengene", true)
        entityEggDataMainGene = plugin.configManager.fileMobs.getBoolean("panda.egg.egg-data.data-tags.maingene", true)
        entityEggDataParrotVariant = plugin.configManager.fileMobs.getBoolean("parrot.egg.egg-data.data-tags.variant", true)
        entityEggDataPhantomSize = plugin.configManager.fileMobs.getBoolean("phantom.egg.egg-data.data-tags.size", true)
        // Pig variant reads the same pig section as the pig saddle flag set near the top of this
        // block, so both are controlled under pig.egg.egg-data.data-tags.
        entityEggDataPigVariant = plugin.configManager.fileMobs.getBoolean("pig.egg.egg-data.data-tags.variant", true)
        entityEggDataIsAbleToHunt = plugin.configManager.fileMobs.getBoolean("piglin.egg.egg-data.data-tags.isabletohunt", true)
        entityEggDataPuffState = plugin.configManager.fileMobs.getBoolean("pufferfish.egg.egg-data.data-tags.puffstate", true)
        entityEggDataRabbitType = plugin.configManager.fileMobs.getBoolean("rabbit.egg.egg-data.data-tags.type", true)
        entityEggDataIsSheared = plugin.configManager.fileMobs.getBoolean("sheep.egg.egg-data.data-tags.issheared", true)
        entityEggDataSheepColor = plugin.configManager.fileMobs.getBoolean("sheep.egg.egg-data.data-tags.color", true)
        entityEggDataShulkerColor = plugin.configManager.fileMobs.getBoolean("shulker.egg.egg-data.data-tags.color", true)
        entityEggDataPeek = plugin.configManager.fileMobs.getBoolean("shulker.egg.egg-data.data-tags.peek", true)
        entityEggDataSkeletonIsConverting = plugin.configManager.fileMobs.getBoolean("skeleton.egg.egg-data.data-tags.isconverting", true)
        entityEggDataIsTrapped = plugin.configManager.fileMobs.getBoolean("skeleton_horse.egg.egg-data.data-tags.istrapped", true)
        entityEggDataSkeletonHorseJumpStrength = plugin.configManager.fileMobs.getBoolean("skeleton_horse.egg.egg-data.data-tags.jumpstrength", true)
        entityEggDataSkeletonHorseSpeed = plugin.configManager.fileMobs.getBoolean("skeleton_horse.egg.egg-data.data-tags.speed", true)
        // The sniffer's state flag is read from the key state, so its config entry sits directly
        // under sniffer.egg.egg-data.data-tags.
        entityEggDataState = plugin.configManager.fileMobs.getBoolean("sniffer.egg.egg-data.data-tags.state", true)
        entityEggDataExploredLocations = plugin.configManager.fileMobs.getBoolean("sniffer.egg.egg-data.data-tags.exploredlocations", true)
        // Field and key say derp, while the section is snow_golem, which is the prefix this read
        // depends on.
        entityEggDataIsDerp = plugin.configManager.fileMobs.getBoolean("snow_golem.egg.egg-data.data-tags.isderp", true)
        entityEggDataIsShivering = plugin.configManager.fileMobs.getBoolean("strider.egg.egg-data.data-tags.isshivering", true)
        // The key is tadpoleage, with the mob name repeated inside the key.
        entityEggDataTadpoleAge = plugin.configManager.fileMobs.getBoolean("tadpole.egg.egg-data.data-tags.tadpoleage", true)
        entityEggDataBodyColor = plugin.configManager.fileMobs.getBoolean("tropical_fish.egg.egg-data.data-tags.bodycolor", true)
        entityEggDataPattern = plugin.configManager.fileMobs.getBoolean("tropical_fish.egg.egg-data.data-tags.pattern", true)
        entityEggDataPatternColor = plugin.configManager.fileMobs.getBoolean("tropical_fish.egg.egg-data.data-tags.patterncolor", true)
        entityEggDataLifeTicks = plugin.configManager.fileMobs.getBoolean("vex.egg.egg-data.data-tags.lifeticks", true)
        entityEggDataVexIsCharging = plugin.configManager.fileMobs.getBoolean("vex.egg.egg-data.data-tags.ischarging", true)
        entityEggDataVillagerExperience = plugin.configManager.fileMobs.getBoolean("villager.egg.egg-data.data-tags.villagerexperience", true)
        entityEggDataVillagerOffers = plugin.configManager.fileMobs.getBoolean("villager.egg.egg-data.data-tags.villageroffers", true)
        entityEggDataVillagerData = plugin.configManager.fileMobs.getBoolean("villager.egg.egg-data.data-tags.villagerdata", true)
        entityEggDataVillagerGossip = plugin.configManager.fileMobs.getBoolean("villager.egg.egg-data.data-tags.villagergossip", true)
        entityEggDataVillagerBrain = plugin.configManager.fileMobs.getBoolean("villager.egg.egg-data.data-tags.villagerbrain", true)
        entityEggDataIsJohnny = plugin.configManager.fileMobs.getBoolean("vindicator.egg.egg-data.data-tags.isjohnny", true)
        entityEggDataDespawnDelay = plugin.configManager.fileMobs.getBoolean("wandering_trader.egg.egg-data.data-tags.despawndelay", true)
        entityEggDataWanderingTraderOffers = plugin.configManager.fileMobs.getBoolean("wandering_trader.egg.egg-data.data-tags.wanderingtraderoffers", true)
        // Same key name anger as the bee flag; only the warden section prefix separates them.
        entityEggDataWardenAnger = plugin.configManager.fileMobs.getBoolean("warden.egg.egg-data.data-tags.anger", true)
        entityEggDataInvulnerabilityTicks = plugin.configManager.fileMobs.getBoolean("wither.egg.egg-data.data-tags.invulnerabilityticks", true)
        entityEggDataWolfCollarColor = plugin.configManager.fileMobs.getBoolean("wolf.egg.egg-data.data-tags.collarcolor", true)
        entityEggDataIsAngry = plugin.configManager.fileMobs.getBoolean("wolf.egg.egg-data.data-tags.isangry", true)
        entityEggDataIsInterested = plugin.configManager.fileMobs.getBoolean("wolf.egg.egg-data.data-tags.isinterested", true)
        entityEggDataWolfVariant = plugin.configManager.fileMobs.getBoolean("wolf.egg.egg-data.data-tags.variant", true)
        entityEggDataCanBreakDoors = plugin.configManager.fileMobs.getBoolean("zombie.egg.egg-data.data-tags.canbreakdoors", true)
        entityEggDataZombieIsConverting = plugin.configManager.fileMobs.getBoolean("zombie.egg.egg-data.data-tags.isconverting", true)
        // Three flags are read from zombie_nautilus: saddle, armor and variant.
        entityEggDataZombieNautilusSaddle = plugin.configManager.fileMobs.getBoolean("zombie_nautilus.egg.egg-data.data-tags.saddle", true)
        entityEggDataZombieNautilusArmor = plugin.configManager.fileMobs.getBoolean("zombie_nautilus.egg.egg-data.data-tags.armor", true)
        entityEggDataZombieNautilusVariant = plugin.configManager.fileMobs.getBoolean("zombie_nautilus.egg.egg-data.data-tags.variant", true)
        entityEggDataZombieHorseJumpStrength = plugin.configManager.fileMobs.getBoolean("zombie_horse.egg.egg-data.data-tags.jumpstrength", true)
        entityEggDataZombieHorseSpeed = plugin.configManager.fileMobs.getBoolean("zombie_horse.egg.egg-data.data-tags.speed", true)
        entityEggDataZombieVillagerIsConverting = plugin.configManager.fileMobs.getBoolean("zombie_villager.egg.egg-data.data-tags.isconverting", true)
        entityEggDataZombieVillagerProfession = plugin.configManager.fileMobs.getBoolean("zombie_villager.egg.egg-data.data-tags.zombievillagerprofession", true)
        // Last assignment; the block does no validation or logging, so a misspelled section or key
        // in the mobs file leaves its flag at true.
        entityEggDataZombieVillagerType = plugin.configManager.fileMobs.getBoolean("zombie_villager.egg.egg-data.data-tags.zombievillagertype", true)
    }
}
