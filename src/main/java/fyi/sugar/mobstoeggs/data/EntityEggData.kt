package fyi.sugar.mobstoeggs.data

import de.tr7zw.nbtapi.NBT
import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.utility.TextFormatManager
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.attribute.Attribute
import org.bukkit.entity.Ageable
import org.bukkit.entity.Allay
import org.bukkit.entity.Animals
import org.bukkit.entity.Axolotl
import org.bukkit.entity.Bat
import org.bukkit.entity.Bee
import org.bukkit.entity.Camel
import org.bukkit.entity.Cat
import org.bukkit.entity.Chicken
import org.bukkit.entity.CopperGolem
import org.bukkit.entity.Cow
import org.bukkit.entity.Creeper
import org.bukkit.entity.Donkey
import org.bukkit.entity.EnderDragon
import org.bukkit.entity.Enderman
import org.bukkit.entity.Entity
import org.bukkit.entity.Fox
import org.bukkit.entity.Frog
import org.bukkit.entity.Ghast
import org.bukkit.entity.GlowSquid
import org.bukkit.entity.Goat
import org.bukkit.entity.HappyGhast
import org.bukkit.entity.Hoglin
import org.bukkit.entity.Horse
import org.bukkit.entity.Husk
import org.bukkit.entity.IronGolem
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Llama
import org.bukkit.entity.MagmaCube
import org.bukkit.entity.Mule
import org.bukkit.entity.MushroomCow
import org.bukkit.entity.Nautilus
import org.bukkit.entity.Ocelot
import org.bukkit.entity.Panda
import org.bukkit.entity.Parrot
import org.bukkit.entity.Phantom
import org.bukkit.entity.Pig
import org.bukkit.entity.Piglin
import org.bukkit.entity.Player
import org.bukkit.entity.PufferFish
import org.bukkit.entity.Rabbit
import org.bukkit.entity.Sheep
import org.bukkit.entity.Shulker
import org.bukkit.entity.Skeleton
import org.bukkit.entity.SkeletonHorse
import org.bukkit.entity.Slime
import org.bukkit.entity.Sniffer
import org.bukkit.entity.Snowman
import org.bukkit.entity.Strider
import org.bukkit.entity.SulfurCube
import org.bukkit.entity.Tadpole
import org.bukkit.entity.Tameable
import org.bukkit.entity.TraderLlama
import org.bukkit.entity.TropicalFish
import org.bukkit.entity.Vex
import org.bukkit.entity.Villager
import org.bukkit.entity.Vindicator
import org.bukkit.entity.WanderingTrader
import org.bukkit.entity.Warden
import org.bukkit.entity.Wither
import org.bukkit.entity.Wolf
import org.bukkit.entity.Zombie
import org.bukkit.entity.ZombieNautilus
import org.bukkit.entity.ZombieVillager
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.persistence.PersistentDataType

// Copies the saved state of the given entity into the persistent data of a
// spawn egg, per entity type.
class EntityEggData(
    private val plugin: MobsToEggs,
    private val entityGiven: Entity?,
    private val targetPlayer: Player,
    private val targetData: PersistentDataContainer,
    private val serverVersion: String,
) {
    /**
     * Writes the entity's state into targetData under keys in the plugin's namespace. When
     * saveMobData is off, nothing is written and the container comes back unchanged. Boolean
     * states are stored as INTEGER 1 only when true, so a reader must treat a missing key as
     * false.
     */
    fun setEntitySpawnEggDataTags(): PersistentDataContainer {

        // Only get custom mob data if it's enabled.
        if (GetConfigValue(plugin).saveMobData) {

            // Requires entityGiven to be a non-null LivingEntity. A null or non-living entity
            // makes this cast throw before anything is written. The variable is typed Entity,
            // which is why each later use casts it again.
            var entityForData: Entity = entityGiven as LivingEntity

            // Return a lead item when the entity is leashed.
            if ((entityForData as LivingEntity).isLeashed) {
                (entityForData as LivingEntity).world.dropItem((entityForData as LivingEntity).location, ItemStack.of(Material.LEAD, 1))
            }

            // Set basic properties for all entities.
            if ((entityForData as LivingEntity).customName() != null) {
                // The name is saved as MiniMessage text so its formatting survives as a plain
                // string.
                targetData.set(NamespacedKey(plugin, "customname"), PersistentDataType.STRING, TextFormatManager.serializeMiniMessageFormat((entityForData as LivingEntity).customName()!!))
                if ((entityForData as LivingEntity).isCustomNameVisible) {
                    // Visibility is stored only when a name exists, so this flag never appears
                    // without customname.
                    targetData.set(NamespacedKey(plugin, "iscustomnamevisible"), PersistentDataType.INTEGER, 1)
                }
            }

            // Check the amount of Health that the entity has.
            targetData.set(NamespacedKey(plugin, "health"), PersistentDataType.DOUBLE, (entityForData as LivingEntity).health)

            // Save the base Max Health of the entity.
            targetData.set(NamespacedKey(plugin, "maxhealth"), PersistentDataType.DOUBLE, ((entityForData as LivingEntity).getAttribute(Attribute.MAX_HEALTH)!!.baseValue))

            if ((entityForData as LivingEntity).isFrozen) {
                targetData.set(NamespacedKey(plugin, "isfrozen"), PersistentDataType.INTEGER, 1)
            }
            // Stored every time, including 0 for an entity that is not freezing.
            targetData.set(NamespacedKey(plugin, "freezeticks"), PersistentDataType.INTEGER, (entityForData as LivingEntity).freezeTicks)

            // This is a substring match on the version text, so any version string containing
            // "1.21.4" skips the visual fire flag.
            if (!serverVersion.contains("1.21.4")) {
                // toBooleanOrElse(false) maps an unset state to false, so only an explicit true
                // writes the flag.
                @Suppress("DEPRECATION")
                if ((entityForData as LivingEntity).visualFire.toBooleanOrElse(false)) {
                    targetData.set(NamespacedKey(plugin, "isvisualfire"), PersistentDataType.INTEGER, 1)
                }
            }

            if ((entityForData as LivingEntity).isGlowing) {
                targetData.set(NamespacedKey(plugin, "isglowing"), PersistentDataType.INTEGER, 1)
            }

            if ((entityForData as LivingEntity).isSilent) {
                targetData.set(NamespacedKey(plugin, "issilent"), PersistentDataType.INTEGER, 1)
            }

            if ((entityForData as LivingEntity).isInvisible) {
                targetData.set(NamespacedKey(plugin, "isinvisible"), PersistentDataType.INTEGER, 1)
            }

            // Most mobs have gravity, so this key is usually present. Its absence means gravity
            // was off.
            if ((entityForData as LivingEntity).hasGravity()) {
                targetData.set(NamespacedKey(plugin, "hasgravity"), PersistentDataType.INTEGER, 1)
            }

            // As with gravity, a missing key here means the AI was disabled.
            if ((entityForData as LivingEntity).hasAI()) {
                targetData.set(NamespacedKey(plugin, "hasai"), PersistentDataType.INTEGER, 1)
            }

            if ((entityForData as LivingEntity).isInvulnerable) {
                targetData.set(NamespacedKey(plugin, "isinvulnerable"), PersistentDataType.INTEGER, 1)
            }

            // Check if we're using NBTAPI
            if (plugin.usingNBTAPI) {
                // Runs only with NBTAPI, so without it potion effects are not saved at all. The
                // filtered active_effects list is stored as one string.
                NBT.get<Any?>(entityForData) { potionEntity ->
                    if (potionEntity.getCompoundList("active_effects") != null) {
                        targetData.set(NamespacedKey(plugin, "potioneffects"), PersistentDataType.STRING, FilterNBTData().getNBTDataActiveEffects(potionEntity))
                    }
                }
            }


            if (entityForData is Animals) {
                targetData.set(NamespacedKey(plugin, "lovemodeticks"), PersistentDataType.INTEGER, (entityForData as Animals).loveModeTicks)
            }

            // Bukkit age is negative while the mob is a baby, so the sign must be kept.
            if (entityForData is Ageable) {
                targetData.set(NamespacedKey(plugin, "age"), PersistentDataType.INTEGER, (entityForData as Ageable).age)
            }

            if (entityForData is Tameable) {
                if ((entityForData as Tameable).isTamed) {
                    if ((entityForData as Tameable).owner != null) {
                        // Owner UUID is saved as text only for a tamed mob with a known owner.
                        targetData.set(NamespacedKey(plugin, "owner"), PersistentDataType.STRING, (entityForData as Tameable).owner?.uniqueId.toString())
                    }
                }
            }

            // Check if the entity is holding something, from the main hand only.
            val mainItem: Material? = (entityForData as LivingEntity).equipment?.itemInMainHand?.type
            // A null type, from an entity without equipment, also passes this check. The NBT
            // equipment list check below then decides whether anything is saved. Only the main
            // hand is captured.
            if (mainItem != Material.AIR) { // check if is holding an item
                if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                    NBT.get<Any?>(entityForData) { invEntity ->
                        if (invEntity.getCompoundList("equipment") != null) {
                            targetData.set(
                                NamespacedKey(plugin, "getiteminmainhand"),
                                PersistentDataType.STRING,
                                FilterNBTData().getNBTDataMainHandItem(invEntity)
                            )
                        }
                    }
                }
            }

            // Check what that entity is then save it's custom data as needed.
            when ((entityGiven as LivingEntity).type.name) {
                "VILLAGER" -> {
                    // The branches match on the EntityType constant name as a string, so each
                    // label must equal a constant exactly. Listed types with an empty body save
                    // only the common data above. Any type not listed falls to the else branch and
                    // the player gets the failure message, though the common data has already been
                    // written. Each branch casts entityGiven again to its own type.
                    entityForData = entityGiven as Villager
                    targetData.set(NamespacedKey(plugin, "villagerexperience"), PersistentDataType.INTEGER, (entityForData as Villager).villagerExperience)

                    if (plugin.usingNBTAPI) {

                        NBT.get<Any?>(entityForData) { vilEntity ->

                            if (vilEntity.getCompoundList("Offers") != null) {
                                // Gossips are written only when an Offers compound list exists.
                                targetData.set(NamespacedKey(plugin, "merchantgossips"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantGossips(vilEntity))
                            }

                            if (vilEntity.hasTag("Offers")) {
                                targetData.set(NamespacedKey(plugin, "merchantoffers"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantOffers(vilEntity))
                            }

                            if (vilEntity.hasTag("VillagerData")) {
                                targetData.set(NamespacedKey(plugin, "merchantvillagerdata"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantVillagerData(vilEntity))
                            }

                            if (vilEntity.hasTag("Brain")) {
                                targetData.set(NamespacedKey(plugin, "brain"), PersistentDataType.STRING, FilterNBTData().getNBTDataBrain(vilEntity))
                            }

                        }
                    }

                }

                "OCELOT" -> {
                    entityForData = entityGiven as Ocelot
                    if ((entityForData as Ocelot).isTrusting) {
                        targetData.set(NamespacedKey(plugin, "istrusting"), PersistentDataType.INTEGER, 1)
                    }
                }

                "MOOSHROOM" -> {
                    entityForData = entityGiven as MushroomCow
                    // The "variant" key is shared across types in two formats. Here and for Parrot
                    // and Axolotl it is the enum toString, a constant name such as "RED". For Cow,
                    // Pig, Chicken, Frog, Wolf and Zombie Nautilus it is the registry key path,
                    // such as "temperate". A reader must parse it by entity type.
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as MushroomCow).variant.toString())
                }

                "PARROT" -> {
                    entityForData = entityGiven as Parrot
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Parrot).variant.toString())
                }

                "VINDICATOR" -> {
                    entityForData = entityGiven as Vindicator
                    if ((entityForData as Vindicator).isJohnny) {
                        targetData.set(NamespacedKey(plugin, "isjohnny"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PIGLIN" -> {
                    entityForData = entityGiven as Piglin
                    if ((entityForData as Piglin).isAbleToHunt) {
                        targetData.set(NamespacedKey(plugin, "isabletohunt"), PersistentDataType.INTEGER, 1)
                    }
                }

                "RABBIT" -> {
                    entityForData = entityGiven as Rabbit
                    targetData.set(NamespacedKey(plugin, "rabbittype"), PersistentDataType.STRING, (entityForData as Rabbit).rabbitType.toString())
                }

                // No custom data is saved for these entities.
                "SALMON", "SILVERFISH", "SPIDER", "TURTLE" -> {}

                "ENDERMAN" -> {
                    entityForData = entityGiven as Enderman
                    (entityForData as Enderman).carriedBlock?.let {
                        targetData.set(NamespacedKey(plugin, "carriedblock"), PersistentDataType.STRING, it.getAsString(true))
                    }
                }

                "WARDEN" -> {
                    entityForData = entityGiven as Warden
                    // Warden anger is kept per target, so only the anger toward targetPlayer is
                    // saved.
                    targetData.set(NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER, (entityForData as Warden).getAnger(targetPlayer))
                }

                "DOLPHIN" -> {}

                "WITHER" -> {
                    entityForData = entityGiven as Wither
                    targetData.set(NamespacedKey(plugin, "invulnerabilityticks"), PersistentDataType.INTEGER, (entityForData as Wither).invulnerableTicks)
                }

                "CREAKING", "CAMEL_HUSK", "DROWNED", "ZOGLIN" -> {}

                "ZOMBIE" -> {
                    entityForData = entityGiven as Zombie
                    if ((entityForData as Zombie).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        // conversiontime is written only together with isconverting, so a reader
                        // should use it only when that flag is present.
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Zombie).conversionTime)
                    }
                    if ((entityForData as Zombie).canBreakDoors()) {
                        targetData.set(NamespacedKey(plugin, "canbreakdoors"), PersistentDataType.INTEGER, 1)
                    }
                }

                "SHULKER" -> {
                    entityForData = entityGiven as Shulker
                    // A null color means the shulker has its default color, so the key is written
                    // only when it is dyed.
                    if ((entityForData as Shulker).color != null) {
                        targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Shulker).color.toString())
                    }
                    targetData.set(NamespacedKey(plugin, "peek"), PersistentDataType.FLOAT, (entityForData as Shulker).peek)
                }

                "ILLUSIONER" -> {}

                "SKELETON" -> {
                    entityForData = entityGiven as Skeleton
                    if ((entityForData as Skeleton).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Skeleton).conversionTime)
                    }
                }

                "ENDER_DRAGON" -> {
                    entityForData = entityGiven as EnderDragon
                    targetData.set(NamespacedKey(plugin, "phase"), PersistentDataType.STRING, (entityForData as EnderDragon).phase.toString())
                }

                "NAUTILUS" -> {
                    entityForData = entityGiven as Nautilus
                    val saddle = (entityForData as Nautilus).inventory.saddle

                    // A null saddle and an empty stack both count as no saddle. Only a real item
                    // sets the flag.
                    if (saddle != null) {
                        if (!saddle.isEmpty) {
                            targetData.set(NamespacedKey(plugin, "nautilushassaddle"), PersistentDataType.INTEGER, 1)
                        }
                    }

                    // Armor is read only when the BODY slot holds something and NBTAPI is on.
                    if (!(entityForData as Nautilus).equipment.getItem(EquipmentSlot.BODY).isEmpty) {
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { nautilusEntity ->
                                if (nautilusEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "nautilusarmor"), PersistentDataType.STRING, FilterNBTData().getNBTDataBodyItem(nautilusEntity))
                                }
                            }
                        }
                    }
                }

                "SNIFFER" -> {
                    entityForData = entityGiven as Sniffer
                    targetData.set(NamespacedKey(plugin, "state"), PersistentDataType.STRING, (entityForData as Sniffer).state.toString())

                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                        NBT.get<Any?>(entityForData) { snifferEntity ->
                            if (snifferEntity.hasTag("Brain")) { // mainly used to gets it's explored locations
                                // The whole Brain compound is saved under exploredlocations, using
                                // the same filter as the villager's brain key.
                                targetData.set(NamespacedKey(plugin, "exploredlocations"), PersistentDataType.STRING, FilterNBTData().getNBTDataBrain(snifferEntity))
                            }
                        }
                    }
                }

                "SKELETON_HORSE" -> {
                    entityForData = entityGiven as SkeletonHorse
                    if ((entityForData as SkeletonHorse).isTrapped) {
                        targetData.set(NamespacedKey(plugin, "istrapped"), PersistentDataType.INTEGER, 1)
                    }
                    // Trap time is stored every time, even when istrapped is absent.
                    targetData.set(NamespacedKey(plugin, "traptime"), PersistentDataType.INTEGER, (entityForData as SkeletonHorse).trapTime)
                }

                "STRIDER" -> {
                    entityForData = entityGiven as Strider
                    if ((entityForData as Strider).isShivering) {
                        targetData.set(NamespacedKey(plugin, "isshivering"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Strider).hasSaddle()) {
                        targetData.set(NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER, 1)
                    }
                }

                "HAPPY_GHAST" -> {
                    entityForData = entityGiven as HappyGhast
                    // The harness is stored as item text under hasharness, and only when the body
                    // slot is not air and NBTAPI is on.
                    if ((entityForData as HappyGhast).equipment.getItem(EquipmentSlot.BODY).type != Material.AIR) {
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { happyGhastEntity ->
                                if (happyGhastEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "hasharness"), PersistentDataType.STRING, FilterNBTData().getNBTDataBodyItem(happyGhastEntity))
                                }
                            }
                        }
                    }
                }

                "ZOMBIFIED_PIGLIN" -> {}

                "MUSHROOM_COW" -> {
                    // Mirrors the MOOSHROOM branch, so either EntityType name stores the same
                    // variant key.
                    entityForData = entityGiven as MushroomCow
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as MushroomCow).variant.toString())
                }

                "TADPOLE" -> {
                    entityForData = entityGiven as Tadpole
                    // Tadpoles use their own key, separate from the common age key.
                    targetData.set(NamespacedKey(plugin, "tadpoleage"), PersistentDataType.INTEGER, (entityForData as Tadpole).age)
                }

                "GUARDIAN" -> {}

                "ZOMBIE_VILLAGER" -> {
                    entityForData = entityGiven as ZombieVillager
                    targetData.set(NamespacedKey(plugin, "profession"), PersistentDataType.STRING, (entityForData as ZombieVillager).villagerProfession.toString())
                    targetData.set(NamespacedKey(plugin, "villagertype"), PersistentDataType.STRING, (entityForData as ZombieVillager).villagerType.toString())
                    if ((entityForData as ZombieVillager).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as ZombieVillager).conversionTime)
                    }
                }

                "ZOMBIE_HORSE" -> {}

                "PUFFERFISH" -> {
                    entityForData = entityGiven as PufferFish
                    targetData.set(NamespacedKey(plugin, "puffstate"), PersistentDataType.INTEGER, (entityForData as PufferFish).puffState)
                }

                "POLAR_BEAR" -> {}

                "SULFUR_CUBE" -> {
                    entityForData = entityGiven as SulfurCube
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as SulfurCube).size)
                }

                "ELDER_GUARDIAN" -> {}

                "IRON_GOLEM" -> {
                    entityForData = entityGiven as IronGolem
                    if ((entityForData as IronGolem).isPlayerCreated) {
                        targetData.set(NamespacedKey(plugin, "isplayercreated"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PARCHED" -> {}

                "BAT" -> {
                    entityForData = entityGiven as Bat
                    if ((entityForData as Bat).isAwake) {
                        targetData.set(NamespacedKey(plugin, "isawake"), PersistentDataType.INTEGER, 1)
                    }
                }

                "BEE" -> {
                    entityForData = entityGiven as Bee
                    // Stored under the same anger key the Warden uses, but here it is the bee's
                    // own anger value.
                    targetData.set(NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER, (entityForData as Bee).anger)
                    targetData.set(NamespacedKey(plugin, "cannotenterhiveticks"), PersistentDataType.INTEGER, (entityForData as Bee).cannotEnterHiveTicks)
                    if ((entityForData as Bee).hasNectar()) {
                        targetData.set(NamespacedKey(plugin, "hasnectar"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Bee).hasStung()) {
                        targetData.set(NamespacedKey(plugin, "hasstung"), PersistentDataType.INTEGER, 1)
                    }
                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                        NBT.get<Any?>(entityForData) { beeEntity ->
                            if (beeEntity.hasTag("flower_pos")) {
                                // Positions are saved only with NBTAPI and only when the tags
                                // exist, so a bee without a flower or hive gets no key.
                                targetData.set(NamespacedKey(plugin, "flower"), PersistentDataType.STRING, FilterNBTData().getNBTDataFlowerPos(beeEntity))
                            }
                            if (beeEntity.hasTag("hive_pos")) {
                                targetData.set(NamespacedKey(plugin, "hive"), PersistentDataType.STRING, FilterNBTData().getNBTDataHivePos(beeEntity))
                            }
                        }
                    }
                }

                "CAT" -> {
                    entityForData = entityGiven as Cat
                    // key.key drops the namespace, e.g. minecraft:tabby is stored as "tabby".
                    targetData.set(NamespacedKey(plugin, "cattype"), PersistentDataType.STRING, (entityForData as Cat).catType.key.key)
                    targetData.set(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING, (entityForData as Cat).collarColor.toString())
                }

                "COD" -> {}

                "COW" -> {
                    entityForData = entityGiven as Cow
                    // Cow variants are skipped on any version string containing "1.21.4", as are
                    // Pig and Chicken variants below, so eggs from those servers carry no variant
                    // key for these types.
                    if (!serverVersion.contains("1.21.4")) {
                        targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Cow).variant.key.key)
                    }
                }

                "FOX" -> {
                    entityForData = entityGiven as Fox
                    targetData.set(NamespacedKey(plugin, "foxtype"), PersistentDataType.STRING, (entityForData as Fox).foxType.toString())
                    if ((entityForData as Fox).firstTrustedPlayer != null) {
                        targetData.set(NamespacedKey(plugin, "firsttrustedplayer"), PersistentDataType.STRING, (entityForData as Fox).firstTrustedPlayer?.uniqueId.toString())
                    }
                    if ((entityForData as Fox).secondTrustedPlayer != null) {
                        targetData.set(NamespacedKey(plugin, "secondtrustedplayer"), PersistentDataType.STRING, (entityForData as Fox).secondTrustedPlayer?.uniqueId.toString())
                    }
                    if ((entityForData as Fox).isCrouching) {
                        targetData.set(NamespacedKey(plugin, "iscrouching"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PIG" -> {
                    entityForData = entityGiven as Pig
                    if ((entityForData as Pig).hasSaddle()) {
                        targetData.set(NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER, 1)
                    }
                    if (!serverVersion.contains("1.21.4")) {
                        targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Pig).variant.key.key)
                    }
                }

                "VEX" -> {
                    entityForData = entityGiven as Vex
                    if ((entityForData as Vex).isCharging) {
                        targetData.set(NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER, 1)
                    }
                    targetData.set(NamespacedKey(plugin, "lifeticks"), PersistentDataType.INTEGER, (entityForData as Vex).limitedLifetimeTicks)
                }

                "FROG" -> {
                    entityForData = entityGiven as Frog
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, ((entityForData as Frog).variant.key.key))
                }

                "GOAT" -> {
                    entityForData = entityGiven as Goat
                    if ((entityForData as Goat).isScreaming) {
                        targetData.set(NamespacedKey(plugin, "isscreaming"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Goat).hasLeftHorn()) {
                        targetData.set(NamespacedKey(plugin, "haslefthorn"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Goat).hasRightHorn()) {
                        targetData.set(NamespacedKey(plugin, "hasrighthorn"), PersistentDataType.INTEGER, 1)
                    }
                }

                "HUSK" -> { // Husks can be converted into Zombies
                    entityForData = entityGiven as Husk
                    if ((entityForData as Husk).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Husk).conversionTime)
                    }
                }

                "MULE" -> {
                    entityForData = entityGiven as Mule
                    // Chest items and the saddle are read from NBT only when the inventory is not
                    // empty and NBTAPI is on. Jump strength and speed below are stored either way.
                    // iscarryingchest is set only when an Items list exists.
                    if (!(entityForData as Mule).inventory.isEmpty) { // check if the inventory holds anything
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { muleEntity ->
                                if (muleEntity.getCompoundList("Items") != null) {
                                    targetData.set(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING, FilterNBTData().getNBTDataInventoryItems(muleEntity))
                                    targetData.set(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER, 1)
                                }
                                if (muleEntity.hasTag("equipment")) { // has saddle
                                    targetData.set(NamespacedKey(plugin, "mulehassaddle"), PersistentDataType.STRING, FilterNBTData().getNBTDataSaddleItem(muleEntity))
                                }
                            }
                        }
                    }
                    targetData.set(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE, (entityForData as Mule).jumpStrength)
                    // Base value only, without modifiers. The !! throws if the mob has no
                    // MOVEMENT_SPEED attribute.
                    targetData.set(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE, (entityForData as Mule).getAttribute(Attribute.MOVEMENT_SPEED)!!.baseValue)
                }

                "WOLF" -> {
                    entityForData = entityGiven as Wolf
                    targetData.set(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING, (entityForData as Wolf).collarColor.toString())
                    if ((entityForData as Wolf).isAngry) {
                        targetData.set(NamespacedKey(plugin, "isangry"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Wolf).isInterested) {
                        targetData.set(NamespacedKey(plugin, "isinterested"), PersistentDataType.INTEGER, 1)
                    }
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Wolf).variant.key.key)
                }

                "CAVE_SPIDER" -> {}

                "ZOMBIE_NAUTILUS" -> {
                    entityForData = entityGiven as ZombieNautilus
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as ZombieNautilus).variant.key.key)
                    val saddle = (entityForData as ZombieNautilus).inventory.saddle

                    if (saddle != null) {
                        if (!saddle.isEmpty) {
                            targetData.set(NamespacedKey(plugin, "nautilushassaddle"), PersistentDataType.INTEGER, 1)
                        }
                    }

                    if (!(entityForData as ZombieNautilus).equipment.getItem(EquipmentSlot.BODY).isEmpty) {
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { nautilusEntity ->
                                if (nautilusEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "nautilusarmor"), PersistentDataType.STRING, FilterNBTData().getNBTDataBodyItem(nautilusEntity))
                                }
                            }
                        }
                    }
                }

                "ALLAY" -> {
                    entityForData = entityGiven as Allay
                    // duplicationCooldown is a long, so it uses LONG rather than INTEGER.
                    targetData.set(NamespacedKey(plugin, "duplicationcooldown"), PersistentDataType.LONG, (entityForData as Allay).duplicationCooldown)
                }

                "BLAZE" -> {}

                "CAMEL" -> {
                    entityForData = entityGiven as Camel
                    if ((entityForData as Camel).isDashing) {
                        targetData.set(NamespacedKey(plugin, "isdashing"), PersistentDataType.INTEGER, 1)
                    }
                }

                "GHAST" -> {
                    entityForData = entityGiven as Ghast
                    if ((entityForData as Ghast).isCharging) {
                        targetData.set(NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER, 1)
                    }
                }

                "GIANT" -> {}

                "HORSE" -> {
                    entityForData = entityGiven as Horse
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Horse).color.toString())
                    targetData.set(NamespacedKey(plugin, "style"), PersistentDataType.STRING, (entityForData as Horse).style.toString())
                    targetData.set(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE, (entityForData as Horse).jumpStrength)
                    targetData.set(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE, (entityForData as Horse).getAttribute(Attribute.MOVEMENT_SPEED)!!.baseValue)
                    // Armor and saddle both come from the same equipment tag through different
                    // filters. Nothing is read when the inventory is empty or NBTAPI is off.
                    if (!(entityForData as Horse).inventory.isEmpty) { // check if the inventory holds anything
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { horseEntity ->
                                if (horseEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "horsearmor"), PersistentDataType.STRING, FilterNBTData().getNBTDataBodyItem(horseEntity))
                                }

                                if (horseEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "horsehassaddle"), PersistentDataType.STRING, FilterNBTData().getNBTDataSaddleItem(horseEntity))
                                }
                            }
                        }
                    }
                }

                "LLAMA" -> {
                    entityForData = entityGiven as Llama
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Llama).color.toString())
                    targetData.set(NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER, (entityForData as Llama).strength)
                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                        // Decor and chest contents are saved only with NBTAPI. Decor needs a
                        // non-empty inventory; chest contents need isCarryingChest plus an Items
                        // list.
                        NBT.get<Any?>(entityForData) { llamaEntity ->
                            if (!(entityForData as Llama).inventory.isEmpty) {
                                if (llamaEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "llamadecor"), PersistentDataType.STRING, FilterNBTData().getNBTDataBodyItem(llamaEntity))
                                }
                            }
                            if ((entityForData as Llama).isCarryingChest) {
                                if (llamaEntity.getCompoundList("Items") != null) {
                                    targetData.set(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING, FilterNBTData().getNBTDataInventoryItems(llamaEntity))
                                    targetData.set(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER, 1)
                                }
                            }
                        }
                    }
                }

                "PANDA" -> {
                    entityForData = entityGiven as Panda
                    targetData.set(NamespacedKey(plugin, "hiddengene"), PersistentDataType.STRING, (entityForData as Panda).hiddenGene.toString())
                    targetData.set(NamespacedKey(plugin, "maingene"), PersistentDataType.STRING, (entityForData as Panda).mainGene.toString())
                }

                "PIGLIN_BRUTE" -> {}

                "SHEEP" -> {
                    entityForData = entityGiven as Sheep
                    if ((entityForData as Sheep).isSheared) {
                        targetData.set(NamespacedKey(plugin, "issheared"), PersistentDataType.INTEGER, 1)
                    }
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Sheep).color.toString())
                }

                "SLIME" -> {
                    entityForData = entityGiven as Slime
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as Slime).size)
                }

                "SQUID", "STRAY", "WITCH" -> {}

                "PHANTOM" -> {
                    entityForData = entityGiven as Phantom
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as Phantom).size)
                }

                "AXOLOTL" -> {
                    entityForData = entityGiven as Axolotl
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Axolotl).variant.toString())
                    if ((entityForData as Axolotl).isPlayingDead) {
                        targetData.set(NamespacedKey(plugin, "isplayingdead"), PersistentDataType.INTEGER, 1)
                    }
                }

                "SNOW_GOLEM" -> {
                    entityForData = entityGiven as Snowman
                    if ((entityForData as Snowman).isDerp) {
                        targetData.set(NamespacedKey(plugin, "isderp"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PILLAGER", "ENDERMITE" -> {}

                "TRADER_LLAMA" -> {
                    entityForData = entityGiven as TraderLlama
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as TraderLlama).color.toString())
                    targetData.set(NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER, (entityForData as TraderLlama).strength)
                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                        // Same rules as the llama branch: decor needs a non-empty inventory, chest
                        // contents need isCarryingChest plus an Items list.
                        NBT.get<Any?>(entityForData) { llamaEntity ->
                            if (!(entityForData as TraderLlama).inventory.isEmpty) {
                                if (llamaEntity.hasTag("equipment")) {
                                    targetData.set(NamespacedKey(plugin, "llamadecor"), PersistentDataType.STRING, FilterNBTData().getNBTDataBodyItem(llamaEntity))
                                }
                            }
                            if ((entityForData as TraderLlama).isCarryingChest) {
                                if (llamaEntity.getCompoundList("Items") != null) {
                                    targetData.set(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING, FilterNBTData().getNBTDataInventoryItems(llamaEntity))
                                    targetData.set(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER, 1)
                                }
                            }
                        }
                    }
                }

                "COPPER_GOLEM" -> {
                    entityForData = entityGiven as CopperGolem

                    // Stored as one of "unset", "waxed" or "attime". Any other state writes no
                    // key.
                    when ((entityForData as CopperGolem).oxidizing) {
                        is CopperGolem.Oxidizing.Unset -> {
                            targetData.set(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING, "unset")
                        }
                        is CopperGolem.Oxidizing.Waxed -> {
                            targetData.set(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING, "waxed")
                        }
                        is CopperGolem.Oxidizing.AtTime -> {
                            targetData.set(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING, "attime")
                            // entityForData is a var, so the matched type cannot be smart cast and
                            // is cast again here. 0L is stored if that cast yields null.
                            targetData.set(NamespacedKey(plugin, "oxidizing_time"), PersistentDataType.LONG, ((entityForData as CopperGolem).oxidizing as? CopperGolem.Oxidizing.AtTime)?.time() ?: 0L)
                        }
                    }

                    targetData.set(NamespacedKey(plugin, "weatheringstate"), PersistentDataType.STRING, (entityForData as CopperGolem).weatheringState.name)
                }

                "WANDERING_TRADER" -> {
                    entityForData = entityGiven as WanderingTrader
                    targetData.set(NamespacedKey(plugin, "despawndelay"), PersistentDataType.INTEGER, (entityForData as WanderingTrader).despawnDelay)

                    if (plugin.usingNBTAPI) {
                        // Unlike the villager branch, offers are written without first checking
                        // for an Offers tag.
                        NBT.get<Any?>(entityForData) { vilEntity ->
                            targetData.set(NamespacedKey(plugin, "wanderingtraderoffers"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantOffers(vilEntity))
                        }
                    }
                }

                "ARMADILLO" -> {}

                "MAGMA_CUBE" -> {
                    entityForData = entityGiven as MagmaCube
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as MagmaCube).size)
                }

                "CHICKEN" -> {
                    entityForData = entityGiven as Chicken
                    if (!serverVersion.contains("1.21.4")) {
                        targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Chicken).variant.key.key)
                    }
                }

                "RAVAGER" -> {}

                "CREEPER" -> {
                    entityForData = entityGiven as Creeper
                    // Explosion radius, current fuse and maximum fuse are stored every time, not
                    // only for a lit creeper.
                    targetData.set(NamespacedKey(plugin, "explosionradius"), PersistentDataType.INTEGER, (entityForData as Creeper).explosionRadius)
                    targetData.set(NamespacedKey(plugin, "fuseticks"), PersistentDataType.INTEGER, (entityForData as Creeper).fuseTicks)
                    targetData.set(NamespacedKey(plugin, "maxfuseticks"), PersistentDataType.INTEGER, (entityForData as Creeper).maxFuseTicks)
                    if ((entityForData as Creeper).isPowered) {
                        targetData.set(NamespacedKey(plugin, "ispowered"), PersistentDataType.INTEGER, 1)
                    }
                }

                "WITHER_SKELETON" -> {}

                "TROPICAL_FISH" -> {
                    entityForData = entityGiven as TropicalFish
                    targetData.set(NamespacedKey(plugin, "pattern"), PersistentDataType.STRING, (entityForData as TropicalFish).pattern.toString())
                    targetData.set(NamespacedKey(plugin, "bodycolor"), PersistentDataType.STRING, (entityForData as TropicalFish).bodyColor.toString())
                    targetData.set(NamespacedKey(plugin, "patterncolor"), PersistentDataType.STRING, (entityForData as TropicalFish).patternColor.toString())
                }

                "GLOW_SQUID" -> {
                    entityForData = entityGiven as GlowSquid
                    targetData.set(NamespacedKey(plugin, "darkticksremaining"), PersistentDataType.INTEGER, (entityForData as GlowSquid).darkTicksRemaining)
                }

                "BOGGED", "BREEZE" -> {}

                "DONKEY" -> {
                    entityForData = entityGiven as Donkey
                    if (!(entityForData as Donkey).inventory.isEmpty) { // check if the inventory holds anything
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { donkeyEntity ->
                                if (donkeyEntity.getCompoundList("Items") != null) {
                                    targetData.set(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING, FilterNBTData().getNBTDataInventoryItems(donkeyEntity))
                                    targetData.set(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER, 1)
                                }
                                if (donkeyEntity.hasTag("equipment")) { // has saddle
                                    targetData.set(NamespacedKey(plugin, "donkeyhassaddle"), PersistentDataType.STRING, FilterNBTData().getNBTDataSaddleItem(donkeyEntity))
                                }
                            }
                        }
                    }
                    targetData.set(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE, (entityForData as Donkey).jumpStrength)
                    targetData.set(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE, (entityForData as Donkey).getAttribute(Attribute.MOVEMENT_SPEED)!!.baseValue)
                }

                "EVOKER" -> {}

                "HOGLIN" -> {
                    entityForData = entityGiven as Hoglin
                    if ((entityForData as Hoglin).isAbleToBeHunted) {
                        targetData.set(NamespacedKey(plugin, "isabletobehunted"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Hoglin).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Hoglin).conversionTime)
                    }
                    if ((entityForData as Hoglin).isImmuneToZombification) {
                        targetData.set(NamespacedKey(plugin, "isimmunetozombification"), PersistentDataType.INTEGER, 1)
                    }
                }

                // Else, tell the player that the egg data couldn't be saved.
                else -> targetPlayer.sendMessage(GetLanguageData(plugin).tryGetEggDataFail)
            }
        }
        // The same container that was passed in is returned, holding whatever keys were written.
        return targetData
    }
}
