/*
 * Moves per-mob state between a living entity and a PersistentDataContainer that travels with a
 * spawn egg. setEntitySpawnEggDataTags reads entityGiven and writes plugin-namespaced keys into
 * targetData, and the entitySpawnEggDataTags getter reads those keys back and applies them to
 * entityGiven. Both directions do nothing unless the saveMobData config value is on, and both
 * handle the properties common to every living entity before branching on the entity type name for
 * type-specific fields. Booleans are stored as INTEGER 1 only when true, while numbers, enum names
 * and registry key paths are stored as plain values. Raw NBT fragments are copied through NBT-API
 * only when plugin.usingNBTAPI is set, and on restore every key needs both its presence and a
 * per-type config switch, so both halves must keep the same key names and types.
 */
package fyi.sugar.mobstoeggs.data

import de.tr7zw.nbtapi.NBT
import de.tr7zw.nbtapi.iface.ReadWriteNBT
import fyi.sugar.mobstoeggs.MobsToEggs
import fyi.sugar.mobstoeggs.utility.TextFormatManager
import io.papermc.paper.registry.RegistryAccess
import io.papermc.paper.registry.RegistryKey
import io.papermc.paper.world.WeatheringCopperState
import java.util.Locale
import java.util.UUID
import net.kyori.adventure.util.TriState
import org.bukkit.Bukkit
import org.bukkit.DyeColor
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.Registry
import org.bukkit.attribute.Attribute
import org.bukkit.entity.Ageable
import org.bukkit.entity.Allay
import org.bukkit.entity.Animals
import org.bukkit.entity.Armadillo
import org.bukkit.entity.Axolotl
import org.bukkit.entity.Bat
import org.bukkit.entity.Bee
import org.bukkit.entity.Blaze
import org.bukkit.entity.Bogged
import org.bukkit.entity.Breeze
import org.bukkit.entity.Camel
import org.bukkit.entity.CamelHusk
import org.bukkit.entity.Cat
import org.bukkit.entity.CaveSpider
import org.bukkit.entity.Chicken
import org.bukkit.entity.Cod
import org.bukkit.entity.CopperGolem
import org.bukkit.entity.Cow
import org.bukkit.entity.Creaking
import org.bukkit.entity.Creeper
import org.bukkit.entity.Dolphin
import org.bukkit.entity.Donkey
import org.bukkit.entity.Drowned
import org.bukkit.entity.ElderGuardian
import org.bukkit.entity.EnderDragon
import org.bukkit.entity.Enderman
import org.bukkit.entity.Endermite
import org.bukkit.entity.Entity
import org.bukkit.entity.Evoker
import org.bukkit.entity.Fox
import org.bukkit.entity.Frog
import org.bukkit.entity.Ghast
import org.bukkit.entity.Giant
import org.bukkit.entity.GlowSquid
import org.bukkit.entity.Goat
import org.bukkit.entity.Guardian
import org.bukkit.entity.HappyGhast
import org.bukkit.entity.Hoglin
import org.bukkit.entity.Horse
import org.bukkit.entity.Husk
import org.bukkit.entity.Illusioner
import org.bukkit.entity.IronGolem
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Llama
import org.bukkit.entity.MagmaCube
import org.bukkit.entity.Mule
import org.bukkit.entity.MushroomCow
import org.bukkit.entity.Nautilus
import org.bukkit.entity.Ocelot
import org.bukkit.entity.Panda
import org.bukkit.entity.Parched
import org.bukkit.entity.Parrot
import org.bukkit.entity.Phantom
import org.bukkit.entity.Pig
import org.bukkit.entity.PigZombie
import org.bukkit.entity.Piglin
import org.bukkit.entity.PiglinBrute
import org.bukkit.entity.Pillager
import org.bukkit.entity.Player
import org.bukkit.entity.PolarBear
import org.bukkit.entity.PufferFish
import org.bukkit.entity.Rabbit
import org.bukkit.entity.Ravager
import org.bukkit.entity.Salmon
import org.bukkit.entity.Sheep
import org.bukkit.entity.Shulker
import org.bukkit.entity.Silverfish
import org.bukkit.entity.Skeleton
import org.bukkit.entity.SkeletonHorse
import org.bukkit.entity.Slime
import org.bukkit.entity.Sniffer
import org.bukkit.entity.Snowman
import org.bukkit.entity.Spider
import org.bukkit.entity.Squid
import org.bukkit.entity.Stray
import org.bukkit.entity.Strider
import org.bukkit.entity.SulfurCube
import org.bukkit.entity.Tadpole
import org.bukkit.entity.Tameable
import org.bukkit.entity.TraderLlama
import org.bukkit.entity.TropicalFish
import org.bukkit.entity.Turtle
import org.bukkit.entity.Vex
import org.bukkit.entity.Villager
import org.bukkit.entity.Vindicator
import org.bukkit.entity.WanderingTrader
import org.bukkit.entity.Warden
import org.bukkit.entity.Witch
import org.bukkit.entity.Wither
import org.bukkit.entity.WitherSkeleton
import org.bukkit.entity.Wolf
import org.bukkit.entity.Zoglin
import org.bukkit.entity.Zombie
import org.bukkit.entity.ZombieHorse
import org.bukkit.entity.ZombieNautilus
import org.bukkit.entity.ZombieVillager
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.persistence.PersistentDataType

// Copies the saved state of the given entity into the persistent data of a
// spawn egg, per entity type.
// Applies the data tags saved on a mob egg to the entity spawned from it, matched by entity type.
class EntityEggData(
    private val plugin: MobsToEggs,
    private val entityGiven: Entity?,
    private val targetPlayer: Player?,
    private val targetData: PersistentDataContainer,
    private val serverVersion: String,
) {
    /**
     * Fills targetData in place and returns the same container, so the caller gets back the object
     * it passed in, already changed. When saveMobData is off the container is returned untouched.
     * entityGiven must be a non-null LivingEntity, because the first cast throws otherwise. Keys
     * are only ever set here, never removed, so a container that already holds keys from an
     * earlier capture keeps any flag this call does not write again.
     */
    fun setEntitySpawnEggDataTags(): PersistentDataContainer {

        // Only get custom mob data if it's enabled.
        if (GetConfigValue(plugin).saveMobData) {

            // Typed as Entity, so every access below casts it. The type branches reassign it to
            // the same object cast to a concrete subtype, and that is the object the NBT.get calls
            // inside those branches read.
            var entityForData: Entity = entityGiven as LivingEntity

            // Return a lead item when the entity is leashed.
            if ((entityForData as LivingEntity).isLeashed) {
                (entityForData as LivingEntity).world.dropItem((entityForData as LivingEntity).location, ItemStack.of(Material.LEAD, 1))
            }

            // Set basic properties for all entities.
            if ((entityForData as LivingEntity).customName() != null) {
                // The name component is flattened to a MiniMessage string because the container
                // holds only primitive-like types. The getter turns it back into a component with
                // TextFormatManager.parseFormat, so the serializer used here and that parser have
                // to agree on the markup.
                targetData.set(NamespacedKey(plugin, "customname"), PersistentDataType.STRING, TextFormatManager.serializeMiniMessageFormat((entityForData as LivingEntity).customName()!!))
                // Visibility is only recorded when a custom name exists. An entity whose visible
                // flag is on but has no name leaves no iscustomnamevisible key, and the spawned
                // mob keeps its default.
                if ((entityForData as LivingEntity).isCustomNameVisible) {
                    // Booleans in this method are stored as INTEGER 1 and only when true. A
                    // missing key stands for false, which is why the getter reads the value back
                    // and compares it with 1 instead of reading a stored false.
                    targetData.set(NamespacedKey(plugin, "iscustomnamevisible"), PersistentDataType.INTEGER, 1)
                }
            }

            // Check the amount of Health that the entity has.
            targetData.set(NamespacedKey(plugin, "health"), PersistentDataType.DOUBLE, (entityForData as LivingEntity).health)

            // Save the base Max Health of the entity.
            targetData.set(NamespacedKey(plugin, "maxhealth"), PersistentDataType.DOUBLE, ((entityForData as LivingEntity).getAttribute(Attribute.MAX_HEALTH)!!.baseValue))

            // The frozen flag and the tick count are kept under separate keys. The flag is
            // one-sided, like the other booleans, while the count below is written on every
            // capture.
            if ((entityForData as LivingEntity).isFrozen) {
                targetData.set(NamespacedKey(plugin, "isfrozen"), PersistentDataType.INTEGER, 1)
            }
            // Written even when the count is 0, so an egg captured from an unfrozen mob still
            // carries freezeticks and the getter can set the spawned mob's count to 0.
            targetData.set(NamespacedKey(plugin, "freezeticks"), PersistentDataType.INTEGER, (entityForData as LivingEntity).freezeTicks)

            // Visual fire is skipped whenever the server version string contains 1.21.4. Eggs
            // captured on such a server carry no isvisualfire key, so the getter finds nothing to
            // apply, even on a newer server.
            if (!serverVersion.contains("1.21.4")) {
                // visualFire is a TriState. toBooleanOrElse(false) treats NOT_SET the same as
                // FALSE, so only an explicit TRUE is captured, and on restore it becomes
                // TriState.TRUE.
                @Suppress("DEPRECATION")
                if ((entityForData as LivingEntity).visualFire.toBooleanOrElse(false)) {
                    targetData.set(NamespacedKey(plugin, "isvisualfire"), PersistentDataType.INTEGER, 1)
                }
            }

            // Glowing, silent and invisible use the same one-sided storage. The key exists only
            // when the state is on, and the getter can only switch these on, never off.
            if ((entityForData as LivingEntity).isGlowing) {
                targetData.set(NamespacedKey(plugin, "isglowing"), PersistentDataType.INTEGER, 1)
            }

            if ((entityForData as LivingEntity).isSilent) {
                targetData.set(NamespacedKey(plugin, "issilent"), PersistentDataType.INTEGER, 1)
            }

            if ((entityForData as LivingEntity).isInvisible) {
                targetData.set(NamespacedKey(plugin, "isinvisible"), PersistentDataType.INTEGER, 1)
            }

            // Gravity and AI are normally on for a mob, so these two keys are usually present. A
            // mob captured with either one off yields no key, and the spawned mob keeps whatever
            // its own default is.
            if ((entityForData as LivingEntity).hasGravity()) {
                targetData.set(NamespacedKey(plugin, "hasgravity"), PersistentDataType.INTEGER, 1)
            }

            if ((entityForData as LivingEntity).hasAI()) {
                targetData.set(NamespacedKey(plugin, "hasai"), PersistentDataType.INTEGER, 1)
            }

            // Invulnerability is captured the same way; on restore it also needs the entity type's
            // invulnerable switch.
            if ((entityForData as LivingEntity).isInvulnerable) {
                targetData.set(NamespacedKey(plugin, "isinvulnerable"), PersistentDataType.INTEGER, 1)
            }

            // Check if we're using NBTAPI
            if (plugin.usingNBTAPI) {
                // NBT.get opens a read-only view of the entity's NBT. The lambda's return value is
                // discarded, which is why the type argument is Any?, and its only effect is the
                // container write inside it. The effects list is turned into a string by
                // FilterNBTData, and the getter later wraps it as {active_effects:<string>} before
                // merging, so the string has to be a valid SNBT value on its own.
                NBT.get<Any?>(entityForData) { potionEntity ->
                    if (potionEntity.getCompoundList("active_effects") != null) {
                        // When getCompoundList returns null no potioneffects key is written, and a
                        // restored mob keeps whatever effects it spawned with.
                        targetData.set(NamespacedKey(plugin, "potioneffects"), PersistentDataType.STRING, FilterNBTData().getNBTDataActiveEffects(potionEntity))
                    }
                }
            }


            // Love-mode ticks are written for any Animals, even when 0. On restore they are gated
            // by a path in the mobs config file rather than by GetEntityDataTags.
            if (entityForData is Animals) {
                targetData.set(NamespacedKey(plugin, "lovemodeticks"), PersistentDataType.INTEGER, (entityForData as Animals).loveModeTicks)
            }

            // Age is written for every Ageable, so a baby's negative age and an adult's zero or
            // positive age both travel with the egg and are applied back through setAge.
            if (entityForData is Ageable) {
                targetData.set(NamespacedKey(plugin, "age"), PersistentDataType.INTEGER, (entityForData as Ageable).age)
            }

            // Only a tamed mob with a known owner writes owner. The value is the owner's UUID as
            // text, which the getter parses with UUID.fromString.
            if (entityForData is Tameable) {
                if ((entityForData as Tameable).isTamed) {
                    if ((entityForData as Tameable).owner != null) {
                        targetData.set(NamespacedKey(plugin, "owner"), PersistentDataType.STRING, (entityForData as Tameable).owner?.uniqueId.toString())
                    }
                }
            }

            // Check if the entity is holding something, from the main hand only.
            val mainItem: Material? = (entityForData as LivingEntity).equipment?.itemInMainHand?.type
            // mainItem is nullable. When the entity has no equipment it is null, and null also
            // differs from AIR, so the NBT lookup still runs. The Material test is only a gate;
            // the saved value comes from the equipment compound through FilterNBTData and is
            // merged back under equipment.mainhand.
            if (mainItem != Material.AIR) { // check if is holding an item
                // Without NBT-API no held item is captured at all, because no Bukkit-side copy of
                // the stack is made here.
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
                    // From here the branch is picked by the EntityType name string, so each label
                    // has to match the enum constant exactly. A type with no label falls to else,
                    // which only sends a message and keeps everything already written above.
                    entityForData = entityGiven as Villager
                    // Experience is a plain integer that works without NBT-API. The rest of the
                    // merchant state is raw NBT and is captured only when NBT-API is present.
                    targetData.set(NamespacedKey(plugin, "villagerexperience"), PersistentDataType.INTEGER, (entityForData as Villager).villagerExperience)

                    if (plugin.usingNBTAPI) {

                        // Four tags are copied from one read view. Each is written only when the
                        // entity actually has it, and the getter wraps each string back under the
                        // same NBT name: Gossips, Offers, VillagerData and Brain.
                        NBT.get<Any?>(entityForData) { vilEntity ->

                            if (vilEntity.getCompoundList("Gossips") != null) {
                                // Gossips are written only when a Gossips compound list exists.
                                targetData.set(NamespacedKey(plugin, "merchantgossips"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantGossips(vilEntity))
                            }

                            if (vilEntity.hasTag("Offers")) {
                                // Offers are tested with hasTag, while gossips above use
                                // getCompoundList. Both tests only decide whether a key is written
                                // at all.
                                targetData.set(NamespacedKey(plugin, "merchantoffers"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantOffers(vilEntity))
                            }

                            if (vilEntity.hasTag("VillagerData")) {
                                targetData.set(NamespacedKey(plugin, "merchantvillagerdata"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantVillagerData(vilEntity))
                            }

                            if (vilEntity.hasTag("Brain")) {
                                // The whole Brain compound is stored under the container key
                                // brain. The sniffer branch stores its own Brain under
                                // exploredlocations instead, so the two never share a key.
                                targetData.set(NamespacedKey(plugin, "brain"), PersistentDataType.STRING, FilterNBTData().getNBTDataBrain(vilEntity))
                            }

                        }
                    }

                }

                "OCELOT" -> {
                    // Trusting is stored one-sided; on restore setTrusting(true) needs both the
                    // stored 1 and the ocelot trusting switch.
                    entityForData = entityGiven as Ocelot
                    if ((entityForData as Ocelot).isTrusting) {
                        targetData.set(NamespacedKey(plugin, "istrusting"), PersistentDataType.INTEGER, 1)
                    }
                }

                "MOOSHROOM" -> {
                    // MOOSHROOM and MUSHROOM_COW run identical code, so eggs work whichever of the
                    // two names the running EntityType constant carries. The variant is stored as
                    // its enum name and read back with MushroomCow.Variant.valueOf.
                    entityForData = entityGiven as MushroomCow
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as MushroomCow).variant.toString())
                }

                "PARROT" -> {
                    entityForData = entityGiven as Parrot
                    // Parrot.Variant is an enum, so toString gives the constant name that valueOf
                    // in the getter expects.
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Parrot).variant.toString())
                }

                "VINDICATOR" -> {
                    entityForData = entityGiven as Vindicator
                    // The Johnny flag is one-sided and is restored with setJohnny(true) only.
                    if ((entityForData as Vindicator).isJohnny) {
                        targetData.set(NamespacedKey(plugin, "isjohnny"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PIGLIN" -> {
                    entityForData = entityGiven as Piglin
                    // The hunting flag is one-sided, and the getter applies it with
                    // setIsAbleToHunt(true).
                    if ((entityForData as Piglin).isAbleToHunt) {
                        targetData.set(NamespacedKey(plugin, "isabletohunt"), PersistentDataType.INTEGER, 1)
                    }
                }

                "RABBIT" -> {
                    entityForData = entityGiven as Rabbit
                    // The rabbit type is stored as the enum name and rebuilt with
                    // Rabbit.Type.valueOf, which throws if the name is not a constant.
                    targetData.set(NamespacedKey(plugin, "rabbittype"), PersistentDataType.STRING, (entityForData as Rabbit).rabbitType.toString())
                }

                // No custom data is saved for these entities.
                "SALMON", "SILVERFISH", "SPIDER", "TURTLE" -> {}

                "ENDERMAN" -> {
                    // carriedBlock is null when the enderman holds nothing, and let skips the
                    // write. getAsString(true) leaves out unspecified properties, and the getter
                    // hands the string to Server.createBlockData.
                    entityForData = entityGiven as Enderman
                    (entityForData as Enderman).carriedBlock?.let {
                        targetData.set(NamespacedKey(plugin, "carriedblock"), PersistentDataType.STRING, it.getAsString(true))
                    }
                }

                "WARDEN" -> {
                    entityForData = entityGiven as Warden
                    // Warden anger is kept per target, so it is read against targetPlayer. With no
                    // player nothing is saved, and on restore the level is set toward whichever
                    // player is passed to that later call.
                    targetPlayer?.let { targetData.set(NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER, (entityForData as Warden).getAnger(it)) }
                }

                "DOLPHIN" -> {}

                "WITHER" -> {
                    entityForData = entityGiven as Wither
                    // The wither's invulnerable tick count is written even when 0 and restored
                    // through invulnerableTicks.
                    targetData.set(NamespacedKey(plugin, "invulnerabilityticks"), PersistentDataType.INTEGER, (entityForData as Wither).invulnerableTicks)
                }

                "CREAKING", "CAMEL_HUSK", "DROWNED", "ZOGLIN" -> {}

                "ZOMBIE" -> {
                    // Conversion is saved as a pair: the flag and the remaining conversionTime are
                    // written together, and only while the zombie is converting.
                    entityForData = entityGiven as Zombie
                    if ((entityForData as Zombie).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Zombie).conversionTime)
                    }
                    // Door breaking is one-sided and is restored with setCanBreakDoors(true).
                    if ((entityForData as Zombie).canBreakDoors()) {
                        targetData.set(NamespacedKey(plugin, "canbreakdoors"), PersistentDataType.INTEGER, 1)
                    }
                }

                "SHULKER" -> {
                    entityForData = entityGiven as Shulker
                    // The shulker color can be null, and then no color key is written. The getter
                    // maps the stored name back through DyeColor.valueOf.
                    if ((entityForData as Shulker).color != null) {
                        targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Shulker).color.toString())
                    }
                    // Stored as FLOAT, and the getter checks and reads the same type. A has() or
                    // get() with a different PersistentDataType treats the key as missing, so both
                    // sides must change together.
                    targetData.set(NamespacedKey(plugin, "peek"), PersistentDataType.FLOAT, (entityForData as Shulker).peek)
                }

                "ILLUSIONER" -> {}

                "SKELETON" -> {
                    // Skeleton conversion follows the zombie pattern: flag plus conversionTime,
                    // written only while converting.
                    entityForData = entityGiven as Skeleton
                    if ((entityForData as Skeleton).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Skeleton).conversionTime)
                    }
                }

                "ENDER_DRAGON" -> {
                    entityForData = entityGiven as EnderDragon
                    // The dragon phase is stored as the enum name for EnderDragon.Phase.valueOf in
                    // the getter.
                    targetData.set(NamespacedKey(plugin, "phase"), PersistentDataType.STRING, (entityForData as EnderDragon).phase.toString())
                }

                "NAUTILUS" -> {
                    entityForData = entityGiven as Nautilus
                    // inventory.saddle may be null or an empty stack, and only a non-empty one
                    // sets nautilushassaddle. The getter restores a new plain SADDLE item, not the
                    // original stack.
                    val saddle = (entityForData as Nautilus).inventory.saddle

                    if (saddle != null) {
                        if (!saddle.isEmpty) {
                            targetData.set(NamespacedKey(plugin, "nautilushassaddle"), PersistentDataType.INTEGER, 1)
                        }
                    }

                    // Body armour is copied as NBT only when the BODY slot is not empty and
                    // NBT-API is present. It is restored under equipment.body.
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
                    // The sniffer state is stored as the enum name for Sniffer.State.valueOf.
                    targetData.set(NamespacedKey(plugin, "state"), PersistentDataType.STRING, (entityForData as Sniffer).state.toString())

                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                        // The whole Brain compound goes under exploredlocations and is merged back
                        // under Brain in the getter.
                        NBT.get<Any?>(entityForData) { snifferEntity ->
                            if (snifferEntity.hasTag("Brain")) { // mainly used to gets it's explored locations
                                targetData.set(NamespacedKey(plugin, "exploredlocations"), PersistentDataType.STRING, FilterNBTData().getNBTDataBrain(snifferEntity))
                            }
                        }
                    }
                }

                "SKELETON_HORSE" -> {
                    entityForData = entityGiven as SkeletonHorse
                    // The trap flag is one-sided, but trapTime below is written on every capture.
                    // The getter applies trapTime only inside the block that handles istrapped.
                    if ((entityForData as SkeletonHorse).isTrapped) {
                        targetData.set(NamespacedKey(plugin, "istrapped"), PersistentDataType.INTEGER, 1)
                    }
                    targetData.set(NamespacedKey(plugin, "traptime"), PersistentDataType.INTEGER, (entityForData as SkeletonHorse).trapTime)
                }

                "STRIDER" -> {
                    entityForData = entityGiven as Strider
                    // Shivering and saddle are independent one-sided flags; the getter restores
                    // the saddle with setSaddle(true).
                    if ((entityForData as Strider).isShivering) {
                        targetData.set(NamespacedKey(plugin, "isshivering"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Strider).hasSaddle()) {
                        targetData.set(NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER, 1)
                    }
                }

                "HAPPY_GHAST" -> {
                    entityForData = entityGiven as HappyGhast
                    // The BODY slot is tested against AIR here rather than with isEmpty. When a
                    // harness is there, the body item's NBT string is stored under hasharness, so
                    // that key holds item data, not a flag.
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
                    // Duplicate of the MOOSHROOM branch, writing the same variant key, so the
                    // getter's two matching branches read the same data.
                    entityForData = entityGiven as MushroomCow
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as MushroomCow).variant.toString())
                }

                "TADPOLE" -> {
                    entityForData = entityGiven as Tadpole
                    // Tadpole age gets its own key, tadpoleage, apart from the generic age key,
                    // and the TADPOLE branch of the getter applies it through entity.age.
                    targetData.set(NamespacedKey(plugin, "tadpoleage"), PersistentDataType.INTEGER, (entityForData as Tadpole).age)
                }

                "GUARDIAN" -> {}

                "ZOMBIE_VILLAGER" -> {
                    entityForData = entityGiven as ZombieVillager
                    // Profession and type are stored through toString. The getter lowercases the
                    // text, looks it up as a minecraft key in the matching registry, and throws
                    // through !! if that lookup finds nothing.
                    targetData.set(NamespacedKey(plugin, "profession"), PersistentDataType.STRING, (entityForData as ZombieVillager).villagerProfession.toString())
                    targetData.set(NamespacedKey(plugin, "villagertype"), PersistentDataType.STRING, (entityForData as ZombieVillager).villagerType.toString())
                    // Conversion flag and time are saved together only while the zombie villager
                    // is converting.
                    if ((entityForData as ZombieVillager).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as ZombieVillager).conversionTime)
                    }
                }

                "ZOMBIE_HORSE" -> {}

                "PUFFERFISH" -> {
                    entityForData = entityGiven as PufferFish
                    // The puff state is an integer that is written even when 0 and restored
                    // through puffState.
                    targetData.set(NamespacedKey(plugin, "puffstate"), PersistentDataType.INTEGER, (entityForData as PufferFish).puffState)
                }

                "POLAR_BEAR" -> {}

                "SULFUR_CUBE" -> {
                    entityForData = entityGiven as SulfurCube
                    // Size is stored as an integer; slime, magma cube and phantom use the same key
                    // name size, each read only by its own branch.
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as SulfurCube).size)
                }

                "ELDER_GUARDIAN" -> {}

                "IRON_GOLEM" -> {
                    entityForData = entityGiven as IronGolem
                    // The player-created flag is one-sided and is restored with
                    // setPlayerCreated(true).
                    if ((entityForData as IronGolem).isPlayerCreated) {
                        targetData.set(NamespacedKey(plugin, "isplayercreated"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PARCHED" -> {}

                "BAT" -> {
                    entityForData = entityGiven as Bat
                    // Only an awake bat writes isawake; a sleeping bat leaves no key and spawns
                    // with its default.
                    if ((entityForData as Bat).isAwake) {
                        targetData.set(NamespacedKey(plugin, "isawake"), PersistentDataType.INTEGER, 1)
                    }
                }

                "BEE" -> {
                    entityForData = entityGiven as Bee
                    // Anger and the hive cooldown are counters written on every capture, even at
                    // 0. Nectar and stung are one-sided flags.
                    targetData.set(NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER, (entityForData as Bee).anger)
                    targetData.set(NamespacedKey(plugin, "cannotenterhiveticks"), PersistentDataType.INTEGER, (entityForData as Bee).cannotEnterHiveTicks)
                    if ((entityForData as Bee).hasNectar()) {
                        targetData.set(NamespacedKey(plugin, "hasnectar"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Bee).hasStung()) {
                        targetData.set(NamespacedKey(plugin, "hasstung"), PersistentDataType.INTEGER, 1)
                    }
                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                        // flower_pos and hive_pos are separate NBT tags, each copied only if
                        // present. The getter wraps them back as {flower_pos:...} and
                        // {hive_pos:...}.
                        NBT.get<Any?>(entityForData) { beeEntity ->
                            if (beeEntity.hasTag("flower_pos")) {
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
                    // The cat type is stored as the registry key path only (catType.key.key),
                    // without a namespace. The getter rebuilds it with NamespacedKey.fromString,
                    // which fills in the minecraft namespace, so the round trip relies on the
                    // variant living there.
                    targetData.set(NamespacedKey(plugin, "cattype"), PersistentDataType.STRING, (entityForData as Cat).catType.key.key)
                    // The collar color is stored as the DyeColor name and restored with
                    // DyeColor.valueOf.
                    targetData.set(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING, (entityForData as Cat).collarColor.toString())
                }

                "COD" -> {}

                "COW" -> {
                    entityForData = entityGiven as Cow
                    // Cow variants are registry-backed and are skipped when the server version
                    // string contains 1.21.4. The stored value is the key path, for example a
                    // variant keyed minecraft:warm is saved as warm.
                    if (!serverVersion.contains("1.21.4")) {
                        targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Cow).variant.key.key)
                    }
                }

                "FOX" -> {
                    entityForData = entityGiven as Fox
                    // The fox type is stored as the enum name. The trusted players below are
                    // stored as UUID text, one key per slot.
                    targetData.set(NamespacedKey(plugin, "foxtype"), PersistentDataType.STRING, (entityForData as Fox).foxType.toString())
                    // Each trusted slot is restored with Server.getPlayer, which finds online
                    // players only, so an offline player comes back as null in that slot.
                    if ((entityForData as Fox).firstTrustedPlayer != null) {
                        targetData.set(NamespacedKey(plugin, "firsttrustedplayer"), PersistentDataType.STRING, (entityForData as Fox).firstTrustedPlayer?.uniqueId.toString())
                    }
                    if ((entityForData as Fox).secondTrustedPlayer != null) {
                        targetData.set(NamespacedKey(plugin, "secondtrustedplayer"), PersistentDataType.STRING, (entityForData as Fox).secondTrustedPlayer?.uniqueId.toString())
                    }
                    // Crouching is one-sided and is applied with isCrouching = true only.
                    if ((entityForData as Fox).isCrouching) {
                        targetData.set(NamespacedKey(plugin, "iscrouching"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PIG" -> {
                    entityForData = entityGiven as Pig
                    // The pig saddle is a one-sided flag. The variant below uses the same version
                    // gate and key-path format as the cow.
                    if ((entityForData as Pig).hasSaddle()) {
                        targetData.set(NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER, 1)
                    }
                    if (!serverVersion.contains("1.21.4")) {
                        targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Pig).variant.key.key)
                    }
                }

                "VEX" -> {
                    entityForData = entityGiven as Vex
                    // The charging flag is one-sided, while limitedLifetimeTicks is written on
                    // every capture.
                    if ((entityForData as Vex).isCharging) {
                        targetData.set(NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER, 1)
                    }
                    targetData.set(NamespacedKey(plugin, "lifeticks"), PersistentDataType.INTEGER, (entityForData as Vex).limitedLifetimeTicks)
                }

                "FROG" -> {
                    entityForData = entityGiven as Frog
                    // The frog variant is stored as its key path, and the getter looks it up in
                    // the FROG_VARIANT registry.
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, ((entityForData as Frog).variant.key.key))
                }

                "GOAT" -> {
                    entityForData = entityGiven as Goat
                    // Screaming and each horn are three independent one-sided flags, so a goat
                    // with no horns writes neither horn key.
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
                    // Husk conversion is saved like the zombie's: flag plus time, written only
                    // while converting.
                    entityForData = entityGiven as Husk
                    if ((entityForData as Husk).isConverting) {
                        targetData.set(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER, 1)
                        targetData.set(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER, (entityForData as Husk).conversionTime)
                    }
                }

                "MULE" -> {
                    entityForData = entityGiven as Mule
                    // The mule's inventory must hold something before NBT is read. Items then
                    // produces both the inventory string and the iscarryingchest flag, and the
                    // equipment tag produces the saddle string.
                    if (!(entityForData as Mule).inventory.isEmpty) { // check if the inventory holds anything
                        if (plugin.usingNBTAPI) { // check if we're using NBTAPI
                            NBT.get<Any?>(entityForData) { muleEntity ->
                                if (muleEntity.getCompoundList("Items") != null) {
                                    // The inventory and the chest flag are written together, so a
                                    // restored egg never has one without the other from this
                                    // branch.
                                    targetData.set(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING, FilterNBTData().getNBTDataInventoryItems(muleEntity))
                                    targetData.set(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER, 1)
                                }
                                if (muleEntity.hasTag("equipment")) { // has saddle
                                    targetData.set(NamespacedKey(plugin, "mulehassaddle"), PersistentDataType.STRING, FilterNBTData().getNBTDataSaddleItem(muleEntity))
                                }
                            }
                        }
                    }
                    // Jump strength and base movement speed are written whether or not the
                    // inventory is empty. Speed uses the base value, so attribute modifiers are
                    // not copied, and !! requires the attribute to exist.
                    targetData.set(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE, (entityForData as Mule).jumpStrength)
                    targetData.set(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE, (entityForData as Mule).getAttribute(Attribute.MOVEMENT_SPEED)!!.baseValue)
                }

                "WOLF" -> {
                    entityForData = entityGiven as Wolf
                    // The collar color is stored as the DyeColor name. Angry and interested are
                    // one-sided flags.
                    targetData.set(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING, (entityForData as Wolf).collarColor.toString())
                    if ((entityForData as Wolf).isAngry) {
                        targetData.set(NamespacedKey(plugin, "isangry"), PersistentDataType.INTEGER, 1)
                    }
                    if ((entityForData as Wolf).isInterested) {
                        targetData.set(NamespacedKey(plugin, "isinterested"), PersistentDataType.INTEGER, 1)
                    }
                    // The wolf variant is stored as the registry key path, like the cat, cow, pig
                    // and frog variants.
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Wolf).variant.key.key)
                }

                "CAVE_SPIDER" -> {}

                "ZOMBIE_NAUTILUS" -> {
                    entityForData = entityGiven as ZombieNautilus
                    // The zombie nautilus shares the variant key-path format and reuses the
                    // nautilus saddle and armour keys. Each type reads them in its own getter
                    // branch behind its own switches.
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
                    // The duplication cooldown is a Long and is stored as LONG, and the getter
                    // reads LONG. Changing only one side would make has() report the key as
                    // missing.
                    targetData.set(NamespacedKey(plugin, "duplicationcooldown"), PersistentDataType.LONG, (entityForData as Allay).duplicationCooldown)
                }

                "BLAZE" -> {}

                "CAMEL" -> {
                    entityForData = entityGiven as Camel
                    // Dashing is a one-sided flag applied with isDashing = true only.
                    if ((entityForData as Camel).isDashing) {
                        targetData.set(NamespacedKey(plugin, "isdashing"), PersistentDataType.INTEGER, 1)
                    }
                }

                "GHAST" -> {
                    entityForData = entityGiven as Ghast
                    // The ghast charging flag is one-sided, like the vex flag, but under its own
                    // ghast switch on restore.
                    if ((entityForData as Ghast).isCharging) {
                        targetData.set(NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER, 1)
                    }
                }

                "GIANT" -> {}

                "HORSE" -> {
                    entityForData = entityGiven as Horse
                    // Color and style are stored as enum names. Jump strength and base speed
                    // follow, and armour and saddle are copied only when the inventory holds
                    // something.
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Horse).color.toString())
                    targetData.set(NamespacedKey(plugin, "style"), PersistentDataType.STRING, (entityForData as Horse).style.toString())
                    targetData.set(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE, (entityForData as Horse).jumpStrength)
                    targetData.set(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE, (entityForData as Horse).getAttribute(Attribute.MOVEMENT_SPEED)!!.baseValue)
                    // horsearmor and horsehassaddle are both gated on the same equipment tag, so
                    // when that tag exists both keys are written, each by a different
                    // FilterNBTData method.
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
                    // Color is stored as the Llama.Color name and strength as an integer, both
                    // written on every capture.
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Llama).color.toString())
                    targetData.set(NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER, (entityForData as Llama).strength)
                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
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
                    // Both genes are stored as Panda.Gene names and rebuilt separately, each
                    // behind its own switch.
                    targetData.set(NamespacedKey(plugin, "hiddengene"), PersistentDataType.STRING, (entityForData as Panda).hiddenGene.toString())
                    targetData.set(NamespacedKey(plugin, "maingene"), PersistentDataType.STRING, (entityForData as Panda).mainGene.toString())
                }

                "PIGLIN_BRUTE" -> {}

                "SHEEP" -> {
                    entityForData = entityGiven as Sheep
                    // Sheared is one-sided. The wool color is stored as the DyeColor name and, on
                    // restore, goes through a null-tolerant let.
                    if ((entityForData as Sheep).isSheared) {
                        targetData.set(NamespacedKey(plugin, "issheared"), PersistentDataType.INTEGER, 1)
                    }
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as Sheep).color.toString())
                }

                "SLIME" -> {
                    entityForData = entityGiven as Slime
                    // Slime size is written on every capture and restored with entity.size.
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as Slime).size)
                }

                "SQUID", "STRAY", "WITCH" -> {}

                "PHANTOM" -> {
                    entityForData = entityGiven as Phantom
                    // The phantom's size goes under the same size key as the slime's, read back
                    // only by the PHANTOM branch.
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as Phantom).size)
                }

                "AXOLOTL" -> {
                    entityForData = entityGiven as Axolotl
                    // The axolotl variant is an enum name for Axolotl.Variant.valueOf, and playing
                    // dead is a one-sided flag.
                    targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Axolotl).variant.toString())
                    if ((entityForData as Axolotl).isPlayingDead) {
                        targetData.set(NamespacedKey(plugin, "isplayingdead"), PersistentDataType.INTEGER, 1)
                    }
                }

                "SNOW_GOLEM" -> {
                    entityForData = entityGiven as Snowman
                    // The derp flag is one-sided and is restored with isDerp = true.
                    if ((entityForData as Snowman).isDerp) {
                        targetData.set(NamespacedKey(plugin, "isderp"), PersistentDataType.INTEGER, 1)
                    }
                }

                "PILLAGER", "ENDERMITE" -> {}

                "TRADER_LLAMA" -> {
                    entityForData = entityGiven as TraderLlama
                    // The trader llama stores the same keys as the llama. The getter gates them
                    // with separate trader-llama switches, so each type can be configured on its
                    // own.
                    targetData.set(NamespacedKey(plugin, "color"), PersistentDataType.STRING, (entityForData as TraderLlama).color.toString())
                    targetData.set(NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER, (entityForData as TraderLlama).strength)
                    if (plugin.usingNBTAPI) { // check if we're using NBTAPI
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

                    // The oxidizing state has three cases and is stored as a lowercase tag. Only
                    // AtTime carries data, its time as a Long under oxidizing_time; the getter
                    // maps unknown tags to unset and a missing time to 0.
                    when ((entityForData as CopperGolem).oxidizing) {
                        is CopperGolem.Oxidizing.Unset -> {
                            targetData.set(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING, "unset")
                        }
                        is CopperGolem.Oxidizing.Waxed -> {
                            targetData.set(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING, "waxed")
                        }
                        is CopperGolem.Oxidizing.AtTime -> {
                            targetData.set(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING, "attime")
                            // time() is read only in the AtTime case; if the safe cast yields null
                            // the stored time falls back to 0L.
                            targetData.set(NamespacedKey(plugin, "oxidizing_time"), PersistentDataType.LONG, ((entityForData as CopperGolem).oxidizing as? CopperGolem.Oxidizing.AtTime)?.time() ?: 0L)
                        }
                    }

                    // The weathering state is stored by its enum name and read back with
                    // WeatheringCopperState.valueOf.
                    targetData.set(NamespacedKey(plugin, "weatheringstate"), PersistentDataType.STRING, (entityForData as CopperGolem).weatheringState.name)
                }

                "WANDERING_TRADER" -> {
                    entityForData = entityGiven as WanderingTrader
                    // The despawn delay is an integer written on every capture and restored
                    // through despawnDelay.
                    targetData.set(NamespacedKey(plugin, "despawndelay"), PersistentDataType.INTEGER, (entityForData as WanderingTrader).despawnDelay)

                    if (plugin.usingNBTAPI) {
                        // Unlike the villager branch, Offers are copied here without a hasTag
                        // check, so the FilterNBTData call runs on whatever the entity has.
                        NBT.get<Any?>(entityForData) { vilEntity ->
                            targetData.set(NamespacedKey(plugin, "wanderingtraderoffers"), PersistentDataType.STRING, FilterNBTData().getNBTDataMerchantOffers(vilEntity))
                        }
                    }
                }

                "ARMADILLO" -> {}

                "MAGMA_CUBE" -> {
                    entityForData = entityGiven as MagmaCube
                    // Magma cube size uses the shared size key and is restored only by the
                    // MAGMA_CUBE branch.
                    targetData.set(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER, (entityForData as MagmaCube).size)
                }

                "CHICKEN" -> {
                    entityForData = entityGiven as Chicken
                    // The chicken variant uses the same 1.21.4 gate and key-path storage as the
                    // cow and pig.
                    if (!serverVersion.contains("1.21.4")) {
                        targetData.set(NamespacedKey(plugin, "variant"), PersistentDataType.STRING, (entityForData as Chicken).variant.key.key)
                    }
                }

                "RAVAGER" -> {}

                "CREEPER" -> {
                    entityForData = entityGiven as Creeper
                    // Explosion radius, fuse ticks and max fuse ticks are written on every
                    // capture. Powered is a one-sided flag.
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
                    // The pattern is stored as the TropicalFish.Pattern name and both colors as
                    // DyeColor names. Each is rebuilt with valueOf under its own switch.
                    targetData.set(NamespacedKey(plugin, "pattern"), PersistentDataType.STRING, (entityForData as TropicalFish).pattern.toString())
                    targetData.set(NamespacedKey(plugin, "bodycolor"), PersistentDataType.STRING, (entityForData as TropicalFish).bodyColor.toString())
                    targetData.set(NamespacedKey(plugin, "patterncolor"), PersistentDataType.STRING, (entityForData as TropicalFish).patternColor.toString())
                }

                "GLOW_SQUID" -> {
                    entityForData = entityGiven as GlowSquid
                    // The remaining dark ticks are written even when 0 and restored through
                    // darkTicksRemaining.
                    targetData.set(NamespacedKey(plugin, "darkticksremaining"), PersistentDataType.INTEGER, (entityForData as GlowSquid).darkTicksRemaining)
                }

                "BOGGED", "BREEZE" -> {}

                "DONKEY" -> {
                    entityForData = entityGiven as Donkey
                    // The donkey mirrors the mule but writes donkeyhassaddle instead of
                    // mulehassaddle. It shares the inventory, iscarryingchest, jumpstrength and
                    // speed key names with the mule.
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
                    // Hunted and immune are one-sided flags. Conversion is stored as flag plus
                    // time, like the zombie's.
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
                else -> targetPlayer?.sendMessage(GetLanguageData(plugin).tryGetEggDataFail)
            }
        }
        // The returned object is the same container passed to the constructor, now holding
        // whatever keys were written.
        return targetData
    }

    /**
     * Each read applies the stored tags to entityGiven and returns it, so reading the property
     * twice applies everything twice to the live entity. Common properties go first, then one type
     * branch that returns early. An unlisted type sends tryGetEggDataFail to targetPlayer and
     * falls through to the final return.
     */
    val entitySpawnEggDataTags: Entity?
        get() {
            // With saveMobData off, the egg's tags are ignored and the entity is returned as is,
            // even if the container holds data from a capture made while the option was on.
            if (GetConfigValue(plugin).saveMobData) {
                // Reassigned in each type branch to the same object cast to its subtype. Being a
                // local var lets Kotlin smart-cast it, so the subtype setters in those branches
                // compile without further casts.
                var entity: LivingEntity = entityGiven as LivingEntity

                // Each restore needs two things: the key must exist with the exact
                // PersistentDataType used when saving, and the matching switch from
                // GetEntityDataTags must be on. A new GetEntityDataTags is built for each check,
                // keyed by the spawned entity's type.
                if (targetData.has(NamespacedKey(plugin, "customname"), PersistentDataType.STRING)
                    && GetEntityDataTags(plugin, entity.type).entityEggDataCustomName) {
                    val getEntityCustomName: String? = targetData.get(
                        NamespacedKey(plugin, "customname"), PersistentDataType.STRING)

                    // has() above ensures the value exists, which the !! relies on. parseFormat
                    // turns the MiniMessage string back into a component.
                    entity.customName(TextFormatManager.parseFormat(getEntityCustomName!!))
                }

                // Reading as Any? and comparing with 1 is the reverse of the one-sided storage.
                // Only a stored 1 turns the property on; a missing key or any other integer leaves
                // the spawn default.
                if (targetData.has(NamespacedKey(plugin, "iscustomnamevisible"), PersistentDataType.INTEGER)) {
                    val getIsCustomNameVisible: Any? = targetData.get(
                        NamespacedKey(plugin, "iscustomnamevisible"), PersistentDataType.INTEGER)

                    if (getIsCustomNameVisible != null
                        && getIsCustomNameVisible == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsCustomNameVisible) {
                        entity.setCustomNameVisible(true)
                    }
                }

                // Max health is restored before current health so the clamp below uses the
                // restored maximum. Both keys are controlled by the single entityEggDataHealth
                // switch.
                if (targetData.has(NamespacedKey(plugin, "maxhealth"), PersistentDataType.DOUBLE) &&
                    GetEntityDataTags(plugin, entity.type).entityEggDataHealth) {
                    val getMaxHealth: Double? = targetData.get(NamespacedKey(plugin, "maxhealth"), PersistentDataType.DOUBLE)
                    if (getMaxHealth != null) {
                        // Only the base value changes; any modifiers on the new entity still apply
                        // on top of it.
                        entity.getAttribute(Attribute.MAX_HEALTH)?.setBaseValue(getMaxHealth)
                    }
                }

                if (targetData.has(NamespacedKey(plugin, "health"), PersistentDataType.DOUBLE) &&
                    GetEntityDataTags(plugin, entity.type).entityEggDataHealth) {
                    val getHealth: Double? = targetData.get(NamespacedKey(plugin, "health"), PersistentDataType.DOUBLE)
                    if (getHealth != null) {
                        // coerceIn keeps health between 0 and the attribute's current value, which
                        // includes modifiers. Example: max restored to 40 and saved health 35
                        // gives 35; with no maxhealth key and a value of 20, 35 is clamped to 20.
                        // If the attribute is missing, the upper bound is null and only the lower
                        // bound applies.
                        entity.health = getHealth.coerceIn(0.0, entity.getAttribute(Attribute.MAX_HEALTH)?.value)
                    }
                }

                if (targetData.has(NamespacedKey(plugin, "isfrozen"), PersistentDataType.INTEGER)) {
                    val getIsFrozen: Any? = targetData.get(NamespacedKey(plugin, "isfrozen"), PersistentDataType.INTEGER)

                    if (getIsFrozen != null
                        && getIsFrozen == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsFrozen) {
                        entity.isFrozen
                    }
                }

                // The count is written on every capture, so a present key is normal, and the !!
                // relies on has().
                if (targetData.has(NamespacedKey(plugin, "freezeticks"), PersistentDataType.INTEGER) &&
                    GetEntityDataTags(plugin, entity.type).entityEggDataFreezeTicks) {
                    entity.freezeTicks = targetData.get(
                        NamespacedKey(plugin, "freezeticks"), PersistentDataType.INTEGER)!!
                }

                // Applied as TriState.TRUE, the only state the capture side ever records.
                if (targetData.has(NamespacedKey(plugin, "isvisualfire"), PersistentDataType.INTEGER)) {
                    val getIsVisualFire: Any? = targetData.get(
                        NamespacedKey(plugin, "isvisualfire"), PersistentDataType.INTEGER)

                    if (getIsVisualFire != null
                        && getIsVisualFire == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsVisualFire) {
                        entity.setVisualFire(TriState.TRUE)
                    }
                }

                if (targetData.has(NamespacedKey(plugin, "isglowing"), PersistentDataType.INTEGER)) {
                    val getIsGlowing: Any? = targetData.get(NamespacedKey(plugin, "isglowing"), PersistentDataType.INTEGER)

                    if (getIsGlowing != null
                        && getIsGlowing == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsGlowing) {
                        entity.isGlowing = true
                    }
                }

                if (targetData.has(NamespacedKey(plugin, "issilent"), PersistentDataType.INTEGER)) {
                    val getIsSilent: Any? = targetData.get(NamespacedKey(plugin, "issilent"), PersistentDataType.INTEGER)

                    if (getIsSilent != null
                        && getIsSilent == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsSilent) {
                        entity.isSilent = true
                    }
                }

                if (targetData.has(NamespacedKey(plugin, "isinvisible"), PersistentDataType.INTEGER)) {
                    val getIsInvisible: Any? = targetData.get(NamespacedKey(plugin, "isinvisible"), PersistentDataType.INTEGER)

                    if (getIsInvisible != null
                        && getIsInvisible == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsInvisible) {
                        entity.isInvisible = true
                    }
                }

                // Gravity and AI can only be set to true here. A mob captured with either off
                // carries no key and keeps the spawned entity's own setting.
                if (targetData.has(NamespacedKey(plugin, "hasgravity"), PersistentDataType.INTEGER)) {
                    val getHasGravity: Any? = targetData.get(NamespacedKey(plugin, "hasgravity"), PersistentDataType.INTEGER)

                    if (getHasGravity != null
                        && getHasGravity == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataHasGravity) {
                        entity.setGravity(true)
                    }
                }

                if (targetData.has(NamespacedKey(plugin, "hasai"), PersistentDataType.INTEGER)) {
                    val getHasAI: Any? = targetData.get(NamespacedKey(plugin, "hasai"), PersistentDataType.INTEGER)

                    if (getHasAI != null
                        && getHasAI == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataHasAI) {
                        entity.setAI(true)
                    }
                }

                // Invulnerability is restored only from a stored 1 with the type's switch on.
                if (targetData.has(NamespacedKey(plugin, "isinvulnerable"), PersistentDataType.INTEGER)) {
                    val getIsInvulnerable: Any? = targetData.get(
                        NamespacedKey(plugin, "isinvulnerable"), PersistentDataType.INTEGER)

                    if (getIsInvulnerable != null
                        && getIsInvulnerable == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsInvulnerable) {
                        entity.isInvulnerable = true
                    }
                }

                if (plugin.usingNBTAPI) {
                    // NBT.modify opens a writable view of the entity's NBT and writes it back
                    // after the lambda returns. The saved list is wrapped as a one-key compound
                    // and merged, leaving the entity's other top-level tags in place.
                    NBT.modify(entity) { effectEntity: ReadWriteNBT ->

                        if (targetData.has(NamespacedKey(plugin, "potioneffects"), PersistentDataType.STRING)
                            && GetEntityDataTags(plugin, entity.type).entityEggDataPotionEffects) {

                            // Example: a stored string S becomes {active_effects:S} before
                            // parsing. A string that is not valid SNBT makes parseNBT throw inside
                            // the modify call.
                            val entityEffects: ReadWriteNBT = NBT.parseNBT(
                                "{active_effects:" + targetData.get(
                                    NamespacedKey(plugin, "potioneffects"), PersistentDataType.STRING) + "}")

                            effectEntity.mergeCompound(entityEffects)
                        }
                    }
                }

                // Love-mode ticks, age and owner are gated by a raw path in the mobs config file
                // instead of GetEntityDataTags, and they default to true when the path is missing.
                // Example: for a type whose string is COW the path is
                // cow.egg.egg-data.data-tags.lovemodeticks.
                if (entity is Animals) {
                    if (targetData.has(NamespacedKey(plugin, "lovemodeticks"), PersistentDataType.INTEGER) &&
                        plugin.configManager.fileMobs.getBoolean(
                            entity.type.toString().lowercase(Locale.ROOT) + ".egg.egg-data.data-tags.lovemodeticks", true)) {
                        entity.loveModeTicks = targetData.get(
                            NamespacedKey(plugin, "lovemodeticks"), PersistentDataType.INTEGER)!!
                    }
                }

                if (entity is Ageable) {
                    if (targetData.has(NamespacedKey(plugin, "age"), PersistentDataType.INTEGER) &&
                        plugin.configManager.fileMobs.getBoolean(
                            entity.type.toString().lowercase(Locale.ROOT) + ".egg.egg-data.data-tags.age", true)) {
                        // setAge receives the stored value unchanged, so a negative age captured
                        // from a baby is applied back as is.
                        entity.setAge(targetData.get(NamespacedKey(plugin, "age"), PersistentDataType.INTEGER)!!)
                    }
                }

                if (entity is Tameable) {
                    if (targetData.has(NamespacedKey(plugin, "owner"), PersistentDataType.STRING) &&
                        plugin.configManager.fileMobs.getBoolean(
                                entity.type.toString().lowercase(Locale.ROOT) + ".egg.egg-data.data-tags.owner", true)) {

                        // UUID.fromString throws IllegalArgumentException on text that is not a
                        // UUID; the null branch below is only reached when get() returns null.
                        val getOwner: String? = targetData.get(NamespacedKey(plugin, "owner"), PersistentDataType.STRING)

                        val ownerUUID: UUID? = if (getOwner != null) {
                            UUID.fromString(getOwner)
                        } else {
                            null
                        }

                        // The owner resolves only to an online player. For an offline owner
                        // getPlayer returns null, and null is what gets assigned.
                        entity.owner = ownerUUID?.let { Bukkit.getServer().getPlayer(it) }
                    }
                }

                if (plugin.usingNBTAPI) {
                    // The held item is merged under equipment.mainhand, so the stored string must
                    // be a single item value in SNBT form.
                    NBT.modify(entity) { invEntity: ReadWriteNBT ->

                        if (targetData.has(NamespacedKey(plugin, "getiteminmainhand"), PersistentDataType.STRING)
                            && GetEntityDataTags(plugin, entity.type).entityEggDataItemInMainHand) {

                            // Example: a stored string S becomes {equipment:{mainhand:S}} before
                            // being parsed and merged.
                            val entityInventory: ReadWriteNBT = NBT.parseNBT(
                                "{equipment:{mainhand:" + targetData.get(
                                    NamespacedKey(plugin, "getiteminmainhand"), PersistentDataType.STRING) + "}}")

                            invEntity.mergeCompound(entityInventory)
                        }
                    }
                }

                // Each type branch applies its own keys and returns early. Its labels must match
                // the capture side's when, because a name listed there but not here reaches else
                // and sends the failure message even though data was saved.
                when (entityGiven.type.name) {

                    "VILLAGER" -> {
                        // Villager restore merges up to four NBT fragments, then sets experience
                        // through the Bukkit setter.
                        entity = entityGiven as Villager

                        if (plugin.usingNBTAPI) {
                            // Each merchant tag is merged separately and wrapped under its
                            // original NBT name, behind its own switch, so any subset can be
                            // restored.
                            NBT.modify(entity) { vilentity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "merchantgossips"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataVillagerGossip) {

                                    // Example: a stored gossip string S becomes {Gossips:S};
                                    // Offers, VillagerData and Brain below follow the same shape.
                                    val merchantGossips: ReadWriteNBT = NBT.parseNBT(
                                        "{Gossips:" + targetData.get(
                                            NamespacedKey(plugin, "merchantgossips"), PersistentDataType.STRING) + "}")

                                    vilentity.mergeCompound(merchantGossips)
                                }

                                if (targetData.has(NamespacedKey(plugin, "merchantoffers"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataVillagerOffers) {

                                    val merchantOffers: ReadWriteNBT = NBT.parseNBT(
                                        "{Offers:" + targetData.get(
                                            NamespacedKey(plugin, "merchantoffers"), PersistentDataType.STRING) + "}")

                                    vilentity.mergeCompound(merchantOffers)
                                }

                                if (targetData.has(NamespacedKey(plugin, "merchantvillagerdata"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataVillagerData) {

                                    val merchantVillagerData: ReadWriteNBT = NBT.parseNBT(
                                        "{VillagerData:" + targetData.get(
                                            NamespacedKey(plugin, "merchantvillagerdata"), PersistentDataType.STRING) + "}")

                                    vilentity.mergeCompound(merchantVillagerData)
                                }

                                if (targetData.has(NamespacedKey(plugin, "brain"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataVillagerBrain) {

                                    // The brain string captured from a villager is merged back
                                    // under Brain, the tag it was copied from.
                                    val merchantBrain: ReadWriteNBT = NBT.parseNBT(
                                        "{Brain:" + targetData.get(
                                            NamespacedKey(plugin, "brain"), PersistentDataType.STRING) + "}")

                                    vilentity.mergeCompound(merchantBrain)
                                }
                            }
                        }

                        // Experience is applied after the NBT merges have run, through the Bukkit
                        // setter, with !! relying on has().
                        if (targetData.has(NamespacedKey(plugin, "villagerexperience"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataVillagerExperience) {
                            entity.villagerExperience = targetData.get(
                                NamespacedKey(plugin, "villagerexperience"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "OCELOT" -> {
                        entity = entityGiven as Ocelot

                        // The trusting flag only takes effect on a stored 1 with the ocelot
                        // trusting switch on.
                        if (targetData.has(NamespacedKey(plugin, "istrusting"), PersistentDataType.INTEGER)) {
                            val getIsTrusting: Any? = targetData.get(
                                NamespacedKey(plugin, "istrusting"), PersistentDataType.INTEGER)

                            if (getIsTrusting != null
                                && getIsTrusting == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsTrusting) {
                                entity.setTrusting(true)
                            }
                        }

                        return entity
                    }

                    "MOOSHROOM" -> {
                        entity = entityGiven as MushroomCow

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataMushroomCowVariant) {
                            // valueOf throws IllegalArgumentException when the stored name is not
                            // a constant of the enum, which stops the rest of this restore. The
                            // enum-based branches below share this rule.
                            entity.variant = MushroomCow.Variant.valueOf(
                                targetData.get(NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "PARROT" -> {
                        entity = entityGiven as Parrot

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataParrotVariant) {
                            // The parrot variant name is rebuilt with Parrot.Variant.valueOf under
                            // the parrot switch.
                            entity.variant = Parrot.Variant.valueOf(
                                targetData.get(NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "VINDICATOR" -> {
                        entity = entityGiven as Vindicator

                        if (targetData.has(NamespacedKey(plugin, "isjohnny"), PersistentDataType.INTEGER)) {
                            val getIsJohnny: Any? = targetData.get(
                                NamespacedKey(plugin, "isjohnny"), PersistentDataType.INTEGER)

                            if (getIsJohnny != null
                                && getIsJohnny == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsJohnny) {
                                // setJohnny(true) is the only direction applied; a vindicator
                                // without the key keeps its spawn state.
                                entity.setJohnny(true)
                            }
                        }

                        return entity
                    }

                    "PIGLIN" -> {
                        entity = entityGiven as Piglin

                        if (targetData.has(NamespacedKey(plugin, "isabletohunt"), PersistentDataType.INTEGER)) {
                            val getIsAbleToHunt: Any? = targetData.get(
                                NamespacedKey(plugin, "isabletohunt"), PersistentDataType.INTEGER)

                            if (getIsAbleToHunt != null
                                && getIsAbleToHunt == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsAbleToHunt) {
                                // The hunting flag is applied only from a stored 1 with its switch
                                // on.
                                entity.setIsAbleToHunt(true)
                            }
                        }

                        return entity
                    }

                    "RABBIT" -> {
                        entity = entityGiven as Rabbit

                        if (targetData.has(NamespacedKey(plugin, "rabbittype"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataRabbitType) {
                            // The rabbit type is rebuilt with Rabbit.Type.valueOf and throws on an
                            // unknown name.
                            entity.rabbitType = Rabbit.Type.valueOf(
                                targetData.get(NamespacedKey(plugin, "rabbittype"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "SALMON" -> {
                        // Types with nothing extra to restore still get a branch, so they return
                        // here instead of reaching else and sending the failure message.
                        entity = entityGiven as Salmon
                        return entity
                    }

                    "SILVERFISH" -> {
                        entity = entityGiven as Silverfish
                        return entity
                    }

                    "SPIDER" -> {
                        entity = entityGiven as Spider
                        return entity
                    }

                    "TURTLE" -> {
                        entity = entityGiven as Turtle
                        return entity
                    }

                    "ENDERMAN" -> {
                        entity = entityGiven as Enderman

                        if (targetData.has(NamespacedKey(plugin, "carriedblock"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataCarriedBlock) {
                            // createBlockData parses the block-state string written by
                            // getAsString(true) and throws on text it cannot parse.
                            entity.carriedBlock = Bukkit.getServer().createBlockData(
                                targetData.get(NamespacedKey(plugin, "carriedblock"), PersistentDataType.STRING).toString())
                        }

                        return entity
                    }

                    "WARDEN" -> {
                        entity = entityGiven as Warden

                        if (targetData.has(NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataWardenAnger) {
                            val wardenAngerLevel: Int = targetData.get(
                                NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER)!!

                            // The anger level is applied toward targetPlayer; with no player the
                            // stored value is read but not applied.
                            targetPlayer?.let { entity.setAnger(it, wardenAngerLevel) }
                        }

                        return entity
                    }

                    "DOLPHIN" -> {
                        entity = entityGiven as Dolphin
                        return entity
                    }

                    "WITHER" -> {
                        entity = entityGiven as Wither

                        if (targetData.has(NamespacedKey(plugin, "invulnerabilityticks"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataInvulnerabilityTicks) {
                            // The stored invulnerable tick count is assigned back unchanged,
                            // including 0.
                            entity.invulnerableTicks = targetData.get(
                                NamespacedKey(plugin, "invulnerabilityticks"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "CREAKING" -> {
                        entity = entityGiven as Creaking
                        return entity
                    }

                    "CAMEL_HUSK" -> {
                        entity = entityGiven as CamelHusk
                        return entity
                    }

                    "DROWNED" -> {
                        entity = entityGiven as Drowned
                        return entity
                    }

                    "ZOGLIN" -> {
                        entity = entityGiven as Zoglin
                        return entity
                    }

                    "ZOMBIE" -> {
                        entity = entityGiven as Zombie

                        if (targetData.has(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)) {
                            val getIsConverting: Any? = targetData.get(
                                NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)

                            if (getIsConverting != null
                                && getIsConverting == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataZombieIsConverting) {
                                entity.isConverting

                                // conversiontime is only applied when the stored isconverting
                                // value is 1 and the zombie converting switch is on.
                                if (targetData.has(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)) {
                                    entity.conversionTime = targetData.get(
                                        NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)!!
                                }
                            }
                        }

                        // Door breaking is restored only from a stored 1 with its switch on.
                        if (targetData.has(NamespacedKey(plugin, "canbreakdoors"), PersistentDataType.INTEGER)) {
                            val getCanBreakDoors: Any? = targetData.get(
                                NamespacedKey(plugin, "canbreakdoors"), PersistentDataType.INTEGER)

                            if (getCanBreakDoors != null
                                && getCanBreakDoors == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataCanBreakDoors) {
                                entity.setCanBreakDoors(true)
                            }
                        }

                        return entity
                    }

                    "SHULKER" -> {
                        entity = entityGiven as Shulker

                        if (targetData.has(NamespacedKey(plugin, "color"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataShulkerColor) {
                            // The let leaves color untouched by the lookup when get() yields null;
                            // a name that is not a DyeColor constant throws.
                            entity.color = targetData.get(NamespacedKey(plugin, "color"), PersistentDataType.STRING)
                                ?.let { DyeColor.valueOf(it) }
                        }

                        if (targetData.has(NamespacedKey(plugin, "peek"), PersistentDataType.FLOAT) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPeek) {
                            // Read as FLOAT to match the capture side; the !! relies on has().
                            entity.setPeek(targetData.get(NamespacedKey(plugin, "peek"), PersistentDataType.FLOAT)!!)
                        }

                        return entity
                    }

                    "ILLUSIONER" -> {
                        entity = entityGiven as Illusioner
                        return entity
                    }

                    "SKELETON" -> {
                        entity = entityGiven as Skeleton

                        if (targetData.has(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)) {
                            val getIsConverting: Any? = targetData.get(
                                NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)

                            if (getIsConverting != null
                                && getIsConverting == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataSkeletonIsConverting) {
                                entity.isConverting

                                // Skeleton conversion time is nested inside the flag check, so it
                                // needs the stored flag of 1 and the skeleton converting switch.
                                if (targetData.has(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)) {
                                    entity.conversionTime = targetData.get(
                                        NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)!!
                                }
                            }
                        }

                        return entity
                    }

                    "ENDER_DRAGON" -> {
                        entity = entityGiven as EnderDragon

                        if (targetData.has(NamespacedKey(plugin, "phase"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPhase) {
                            // The phase name is rebuilt with EnderDragon.Phase.valueOf and throws
                            // if it is unknown.
                            entity.phase = EnderDragon.Phase.valueOf(
                                targetData.get(NamespacedKey(plugin, "phase"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "NAUTILUS" -> {
                        entity = entityGiven as Nautilus

                        if (targetData.has(NamespacedKey(plugin, "nautilushassaddle"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataNautilusSaddle) {
                            // A new plain SADDLE item is placed in the saddle slot; the capture
                            // side stored only that a saddle existed.
                            entity.inventory.setSaddle(ItemStack.of(Material.SADDLE))
                        }

                        if (plugin.usingNBTAPI) {
                            NBT.modify(entity) { nautilusEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "nautilusarmor"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataNautilusArmor) {

                                    // Example: a stored armour string S becomes
                                    // {equipment:{body:S}} and is merged into the entity's NBT.
                                    val hasArmor: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{body:" + targetData.get(
                                            NamespacedKey(plugin, "nautilusarmor"), PersistentDataType.STRING) + "}}")

                                    nautilusEntity.mergeCompound(hasArmor)
                                }
                            }
                        }

                        return entity
                    }

                    "SNIFFER" -> {
                        entity = entityGiven as Sniffer

                        if (targetData.has(NamespacedKey(plugin, "state"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataState) {
                            // The sniffer state name is rebuilt with Sniffer.State.valueOf.
                            entity.state = Sniffer.State.valueOf(
                                targetData.get(NamespacedKey(plugin, "state"), PersistentDataType.STRING)!!)
                        }

                        if (plugin.usingNBTAPI) {
                            NBT.modify(entity) { snifferEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "exploredlocations"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataExploredLocations) {

                                    // The string from exploredlocations is merged back under
                                    // Brain, the tag it was captured from.
                                    val snifferLocations: ReadWriteNBT = NBT.parseNBT(
                                        "{Brain:" + targetData.get(
                                            NamespacedKey(plugin, "exploredlocations"), PersistentDataType.STRING) + "}")

                                    snifferEntity.mergeCompound(snifferLocations)
                                }
                            }
                        }

                        return entity
                    }

                    "SKELETON_HORSE" -> {
                        entity = entityGiven as SkeletonHorse

                        // The trap switch covers both istrapped and traptime. traptime is only
                        // applied inside this block, so with the switch off neither is restored.
                        if (targetData.has(NamespacedKey(plugin, "istrapped"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataIsTrapped) {
                            val getIsTrapped: Any? = targetData.get(
                                NamespacedKey(plugin, "istrapped"), PersistentDataType.INTEGER)

                            if (getIsTrapped != null
                                && getIsTrapped == 1) {
                                entity.setTrapped(true)
                            }

                            if (targetData.has(NamespacedKey(plugin, "traptime"), PersistentDataType.INTEGER)) {
                                entity.setTrapTime(targetData.get(
                                    NamespacedKey(plugin, "traptime"), PersistentDataType.INTEGER)!!)
                            }
                        }

                        // Jump strength and speed are applied here whenever those keys are present
                        // and the skeleton horse switches are on.
                        if (targetData.has(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataSkeletonHorseJumpStrength) {
                            entity.jumpStrength = targetData.get(
                                NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataSkeletonHorseSpeed) {
                            val getHorseSpeed: Double? = targetData.get(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE)
                            if (getHorseSpeed != null) {
                                entity.getAttribute(Attribute.MOVEMENT_SPEED)?.setBaseValue(getHorseSpeed)
                            }
                        }

                        return entity
                    }

                    "STRIDER" -> {
                        entity = entityGiven as Strider

                        // Shivering is applied only from a stored 1; the switch is checked before
                        // the value is read.
                        if (targetData.has(NamespacedKey(plugin, "isshivering"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataIsShivering) {
                            val getIsShivering: Any? = targetData.get(
                                NamespacedKey(plugin, "isshivering"), PersistentDataType.INTEGER)

                            if (getIsShivering != null
                                && getIsShivering == 1) {
                                entity.isShivering = true
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataStriderSaddle) {
                            val getHasSaddle: Any? = targetData.get(
                                NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER)

                            if (getHasSaddle != null
                                && getHasSaddle == 1) {
                                // setSaddle(true) is called only on a stored 1 under the strider
                                // saddle switch.
                                entity.setSaddle(true)
                            }
                        }

                        return entity
                    }

                    "HAPPY_GHAST" -> {
                        entity = entityGiven as HappyGhast

                        if (plugin.usingNBTAPI) {
                            // The harness string is merged under equipment.body, the same wrapping
                            // used for nautilus and llama body items.
                            NBT.modify(entity) { happyGhastEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "hasharness"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataHappyGhastHasHarness) {

                                    val hasHarness: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{body:" + targetData.get(
                                            NamespacedKey(plugin, "hasharness"), PersistentDataType.STRING) + "}}")

                                    happyGhastEntity.mergeCompound(hasHarness)
                                }
                            }
                        }

                        return entity
                    }

                    "ZOMBIFIED_PIGLIN" -> {
                        // A zombified piglin has no type-specific keys, so it returns right after
                        // the common properties.
                        entity = entityGiven as PigZombie
                        return entity
                    }

                    "MUSHROOM_COW" -> {
                        entity = entityGiven as MushroomCow

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataMushroomCowVariant) {
                            entity.variant = MushroomCow.Variant.valueOf(
                                targetData.get(NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "TADPOLE" -> {
                        entity = entityGiven as Tadpole

                        // The tadpole's own age key is assigned through entity.age with !! relying
                        // on has().
                        if (targetData.has(NamespacedKey(plugin, "tadpoleage"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataTadpoleAge) {
                            entity.age = targetData.get(
                                NamespacedKey(plugin, "tadpoleage"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "GUARDIAN" -> {
                        entity = entityGiven as Guardian
                        return entity
                    }

                    "ZOMBIE_VILLAGER" -> {
                        entity = entityGiven as ZombieVillager

                        if (targetData.has(NamespacedKey(plugin, "profession"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataZombieVillagerProfession) {
                            // Example: a stored FARMER is lowercased to farmer and looked up as
                            // minecraft:farmer. If the registry has no such entry, the !! throws.
                            @Suppress("UnstableApiUsage")
                            entity.setVillagerProfession(Registry.VILLAGER_PROFESSION.get(NamespacedKey.minecraft(
                                targetData.get(NamespacedKey(plugin, "profession"), PersistentDataType.STRING)!!.lowercase(Locale.ROOT))
                            )!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "villagertype"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataZombieVillagerType) {
                            // The villager type uses the same lowercase-and-minecraft-key lookup
                            // as the profession, under its own switch.
                            @Suppress("UnstableApiUsage")
                            entity.setVillagerType(Registry.VILLAGER_TYPE.get(NamespacedKey.minecraft(
                                targetData.get(NamespacedKey(plugin, "villagertype"), PersistentDataType.STRING)!!.lowercase(Locale.ROOT))
                            )!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)) {
                            val getIsConverting: Any? = targetData.get(
                                NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)

                            if (getIsConverting != null
                                && getIsConverting == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataZombieVillagerIsConverting) {
                                entity.isConverting

                                // Conversion time is applied only under a stored isconverting of 1
                                // with the zombie villager converting switch on.
                                if (targetData.has(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)) {
                                    entity.conversionTime = targetData.get(
                                        NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)!!
                                }
                            }
                        }

                        return entity
                    }

                    "ZOMBIE_HORSE" -> {
                        entity = entityGiven as ZombieHorse

                        // Zombie horse jump strength and speed are applied whenever those keys
                        // exist and their zombie horse switches are on.
                        if (targetData.has(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataZombieHorseJumpStrength) {
                            entity.jumpStrength = targetData.get(
                                NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataZombieHorseSpeed) {
                            val getHorseSpeed: Double? = targetData.get(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE)
                            if (getHorseSpeed != null) {
                                entity.getAttribute(Attribute.MOVEMENT_SPEED)?.setBaseValue(getHorseSpeed)
                            }
                        }

                        return entity
                    }

                    "PUFFERFISH" -> {
                        entity = entityGiven as PufferFish

                        if (targetData.has(NamespacedKey(plugin, "puffstate"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPuffState) {
                            // The puff state integer is assigned back unchanged.
                            entity.puffState = targetData.get(
                                NamespacedKey(plugin, "puffstate"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "POLAR_BEAR" -> {
                        entity = entityGiven as PolarBear
                        return entity
                    }

                    "SULFUR_CUBE" -> {
                        entity = entityGiven as SulfurCube

                        if (targetData.has(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataSulfurCubeSize) {
                            // Sulfur cube size is read from the shared size key under its own
                            // switch.
                            entity.size = targetData.get(
                                NamespacedKey(plugin, "size"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "ELDER_GUARDIAN" -> {
                        entity = entityGiven as ElderGuardian
                        return entity
                    }

                    "IRON_GOLEM" -> {
                        entity = entityGiven as IronGolem

                        if (targetData.has(NamespacedKey(plugin, "isplayercreated"), PersistentDataType.INTEGER)) {
                            val getIsPlayerCreated: Any? = targetData.get(
                                NamespacedKey(plugin, "isplayercreated"), PersistentDataType.INTEGER)

                            if (getIsPlayerCreated != null
                                && getIsPlayerCreated == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsPlayerCreated) {
                                // The player-created flag is restored only as true.
                                entity.setPlayerCreated(true)
                            }
                        }

                        return entity
                    }

                    "PARCHED" -> {
                        entity = entityGiven as Parched
                        return entity
                    }

                    "BAT" -> {
                        entity = entityGiven as Bat

                        if (targetData.has(NamespacedKey(plugin, "isawake"), PersistentDataType.INTEGER)) {
                            val getIsAwake: Any? = targetData.get(
                                NamespacedKey(plugin, "isawake"), PersistentDataType.INTEGER)

                            if (getIsAwake != null
                                && getIsAwake == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsAwake) {
                                // A bat captured asleep has no isawake key and keeps its spawn
                                // state here.
                                entity.isAwake = true
                            }
                        }

                        return entity
                    }

                    "BEE" -> {
                        entity = entityGiven as Bee

                        // Anger and hive cooldown are counters set directly; nectar and stung
                        // below check their switch before reading the value.
                        if (targetData.has(NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataBeeAnger) {
                            entity.anger = targetData.get(
                                NamespacedKey(plugin, "anger"), PersistentDataType.INTEGER)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "cannotenterhiveticks"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataCannotEnterHiveTicks) {
                            entity.cannotEnterHiveTicks = targetData.get(
                                NamespacedKey(plugin, "cannotenterhiveticks"), PersistentDataType.INTEGER)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "hasnectar"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHasNectar) {
                            val getHasNectar: Any? = targetData.get(
                                NamespacedKey(plugin, "hasnectar"), PersistentDataType.INTEGER)

                            if (getHasNectar != null
                                && getHasNectar == 1) {
                                entity.setHasNectar(true)
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "hasstung"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHasStung) {
                            val getHasStung: Any? = targetData.get(NamespacedKey(plugin, "hasstung"), PersistentDataType.INTEGER)

                            if (getHasStung != null
                                && getHasStung == 1) {
                                entity.setHasStung(true)
                            }
                        }

                        if (plugin.usingNBTAPI) {
                            // Flower and hive positions are merged in one modify call, each
                            // wrapped under its own NBT name and gated by its own switch.
                            NBT.modify(entity) { beeEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "flower"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataFlower) {

                                    val beeFlower: ReadWriteNBT = NBT.parseNBT(
                                        "{flower_pos:" + targetData.get(
                                            NamespacedKey(plugin, "flower"), PersistentDataType.STRING) + "}")

                                    beeEntity.mergeCompound(beeFlower)
                                }

                                if (targetData.has(NamespacedKey(plugin, "hive"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataHive) {

                                    val beeHive: ReadWriteNBT = NBT.parseNBT(
                                        "{hive_pos:" + targetData.get(
                                            NamespacedKey(plugin, "hive"), PersistentDataType.STRING) + "}")

                                    beeEntity.mergeCompound(beeHive)
                                }
                            }
                        }

                        return entity
                    }

                    "CAT" -> {
                        entity = entityGiven as Cat

                        if (targetData.has(NamespacedKey(plugin, "cattype"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataCatType) {

                            // Example: a stored tabby becomes minecraft:tabby through fromString,
                            // which fills in the minecraft namespace. The !! throws if the text is
                            // not a valid key.
                            val variantCatData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "cattype"), PersistentDataType.STRING)!!)!!

                            // The variant comes from the Paper registry, and getOrThrow throws if
                            // no variant has that key.
                            val registry: Registry<Cat.Type> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.CAT_VARIANT)

                            entity.catType = registry.getOrThrow(variantCatData)
                        }

                        if (targetData.has(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataCatCollarColor) {
                            // The collar color name is rebuilt with DyeColor.valueOf.
                            entity.collarColor = DyeColor.valueOf(
                                targetData.get(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "COD" -> {
                        entity = entityGiven as Cod
                        return entity
                    }

                    "COW" -> {
                        entity = entityGiven as Cow

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataCowVariant) {

                            // The cow variant key path is rebuilt the same way as the cat's and
                            // looked up in the COW_VARIANT registry.
                            val variantCowData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)!!

                            val registry: Registry<Cow.Variant> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.COW_VARIANT)

                            entity.variant = registry.getOrThrow(variantCowData)
                        }

                        return entity
                    }

                    "FOX" -> {
                        entity = entityGiven as Fox

                        if (targetData.has(NamespacedKey(plugin, "foxtype"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataFoxType) {
                            // The fox type name is rebuilt with Fox.Type.valueOf.
                            entity.foxType = Fox.Type.valueOf(
                                targetData.get(NamespacedKey(plugin, "foxtype"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "firsttrustedplayer"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataFirstTrustedPlayer) {

                            val getFirstTrustedPlayer: String? = targetData.get(NamespacedKey(plugin, "firsttrustedplayer"), PersistentDataType.STRING)

                            val firstTrustedUUID: UUID? = if (getFirstTrustedPlayer != null) {
                                UUID.fromString(getFirstTrustedPlayer)
                            } else {
                                null
                            }

                            // The first trusted slot becomes null when that player is not online,
                            // as getPlayer only finds online players.
                            entity.firstTrustedPlayer = firstTrustedUUID?.let { Bukkit.getServer().getPlayer(it) }
                        }

                        if (targetData.has(NamespacedKey(plugin, "secondtrustedplayer"), PersistentDataType.STRING)
                            && GetEntityDataTags(plugin, entity.type).entityEggDataSecondTrustedPlayer) {

                            val getSecondTrustedPlayer: String? = targetData.get(NamespacedKey(plugin, "secondtrustedplayer"), PersistentDataType.STRING)

                            val secondTrustedUUID: UUID? = if (getSecondTrustedPlayer != null) {
                                UUID.fromString(getSecondTrustedPlayer)
                            } else {
                                null
                            }

                            // The second trusted slot is resolved independently, so one slot can
                            // resolve while the other comes back null.
                            entity.secondTrustedPlayer = secondTrustedUUID?.let { Bukkit.getServer().getPlayer(it) }
                        }

                        if (targetData.has(NamespacedKey(plugin, "iscrouching"), PersistentDataType.INTEGER)) {
                            val getIsCrouching: Any? = targetData.get(
                                NamespacedKey(plugin, "iscrouching"), PersistentDataType.INTEGER)

                            if (getIsCrouching != null
                                && getIsCrouching == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsCrouching) {
                                // Crouching is applied only as true.
                                entity.isCrouching = true
                            }
                        }

                        return entity
                    }

                    "PIG" -> {
                        entity = entityGiven as Pig

                        if (targetData.has(NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPigSaddle) {
                            val getHasSaddle: Any? = targetData.get(
                                NamespacedKey(plugin, "hassaddle"), PersistentDataType.INTEGER)

                            if (getHasSaddle != null
                                && getHasSaddle == 1) {
                                // setSaddle(true) runs only on a stored 1 under the pig saddle
                                // switch.
                                entity.setSaddle(true)
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPigVariant) {
                            // The pig variant key path is rebuilt and looked up in the PIG_VARIANT
                            // registry; it throws if the key is missing.
                            val variantPigData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)!!

                            val registry: Registry<Pig.Variant> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.PIG_VARIANT)

                            entity.variant = registry.getOrThrow(variantPigData)
                        }

                        return entity
                    }

                    "VEX" -> {
                        entity = entityGiven as Vex

                        if (targetData.has(NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER)) {
                            val getIsCharging: Any? = targetData.get(
                                NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER)

                            if (getIsCharging != null
                                && getIsCharging == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataVexIsCharging) {
                                // Charging is restored as true only under the vex switch,
                                // independent of the ghast switch.
                                entity.setCharging(true)
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "lifeticks"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataLifeTicks) {
                            // The vex lifetime counter is assigned back as stored.
                            entity.limitedLifetimeTicks = targetData.get(
                                NamespacedKey(plugin, "lifeticks"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "FROG" -> {
                        entity = entityGiven as Frog

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataFrogVariant) {

                            // The frog variant key path is rebuilt with fromString and looked up
                            // in the FROG_VARIANT registry.
                            val variantFrogData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)!!

                            val registry: Registry<Frog.Variant> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.FROG_VARIANT)

                            entity.variant = registry.getOrThrow(variantFrogData)
                        }

                        return entity
                    }

                    "GOAT" -> {
                        entity = entityGiven as Goat

                        if (targetData.has(NamespacedKey(plugin, "isscreaming"), PersistentDataType.INTEGER)) {
                            val getIsScreaming: Any? = targetData.get(
                                NamespacedKey(plugin, "isscreaming"), PersistentDataType.INTEGER)

                            if (getIsScreaming != null
                                && getIsScreaming == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsScreaming) {
                                // Screaming and each horn are restored independently; a horn key
                                // absent from the egg leaves that horn as the goat spawned.
                                entity.isScreaming = true
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "haslefthorn"), PersistentDataType.INTEGER)) {
                            val getHasLeftHorn: Any? = targetData.get(
                                NamespacedKey(plugin, "haslefthorn"), PersistentDataType.INTEGER)

                            if (getHasLeftHorn != null
                                && getHasLeftHorn == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataHasLeftHorn) {
                                entity.setLeftHorn(true)
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "hasrighthorn"), PersistentDataType.INTEGER)) {
                            val getHasRightHorn: Any? = targetData.get(
                                NamespacedKey(plugin, "hasrighthorn"), PersistentDataType.INTEGER)

                            if (getHasRightHorn != null
                                && getHasRightHorn == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataHasRightHorn) {
                                entity.setRightHorn(true)
                            }
                        }

                        return entity
                    }

                    "HUSK" -> {
                        entity = entityGiven as Husk

                        if (targetData.has(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)) {
                            val getIsConverting: Any? = targetData.get(
                                NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)

                            if (getIsConverting != null
                                && getIsConverting == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataHuskIsConverting) {
                                entity.isConverting
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)) {
                            entity.conversionTime = targetData.get(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "MULE" -> {
                        entity = entityGiven as Mule

                        if (plugin.usingNBTAPI) {
                            // Saddle and inventory are merged in one modify call, each behind its
                            // own mule switch.
                            NBT.modify(entity) { muleEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "mulehassaddle"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataMuleSaddle) {

                                    // Example: a stored saddle string S becomes
                                    // {equipment:{saddle:S}}.
                                    val muleSaddle: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{saddle:" + targetData.get(
                                            NamespacedKey(plugin, "mulehassaddle"), PersistentDataType.STRING) + "}}")

                                    muleEntity.mergeCompound(muleSaddle)
                                }

                                if (targetData.has(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataMuleInventory) {

                                    // The chest flag is set through the Bukkit setter before the
                                    // merge, and the merged compound also carries ChestedHorse:1b.
                                    if (targetData.has(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)) {
                                        val getIsCarryingChest: Any? = targetData.get(
                                            NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)

                                        if (getIsCarryingChest != null
                                            && getIsCarryingChest == 1) {
                                            entity.setCarryingChest(true)
                                        }
                                    }

                                    // Example: a stored inventory string S becomes
                                    // {ChestedHorse:1b,Items:S} before merging.
                                    val muleInventory: ReadWriteNBT = NBT.parseNBT(
                                        "{ChestedHorse:1b,Items:" + targetData.get(
                                            NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) + "}")

                                    muleEntity.mergeCompound(muleInventory)
                                }
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataMuleJumpStrength) {
                            // Jump strength is assigned directly, and speed below goes to the base
                            // value of MOVEMENT_SPEED.
                            entity.jumpStrength = targetData.get(
                                NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataMuleSpeed) {
                            val getHorseSpeed: Double? = targetData.get(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE)
                            if (getHorseSpeed != null) {
                                entity.getAttribute(Attribute.MOVEMENT_SPEED)?.setBaseValue(getHorseSpeed)
                            }
                        }

                        return entity
                    }

                    "WOLF" -> {
                        entity = entityGiven as Wolf

                        // The wolf collar color is rebuilt with DyeColor.valueOf under the wolf
                        // collar switch.
                        if (targetData.has(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataWolfCollarColor) {
                            entity.collarColor = DyeColor.valueOf(
                                targetData.get(NamespacedKey(plugin, "collarcolor"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "isangry"), PersistentDataType.INTEGER)) {
                            val getIsAngry: Any? = targetData.get(
                                NamespacedKey(plugin, "isangry"), PersistentDataType.INTEGER)

                            if (getIsAngry != null
                                && getIsAngry == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsAngry) {
                                // Angry and interested are restored only as true.
                                entity.isAngry = true
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "isinterested"), PersistentDataType.INTEGER)) {
                            val getIsInterested: Any? = targetData.get(
                                NamespacedKey(plugin, "isinterested"), PersistentDataType.INTEGER)

                            if (getIsInterested != null
                                && getIsInterested == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsInterested) {
                                entity.isInterested = true
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataWolfVariant) {

                            // The wolf variant key path is rebuilt and looked up in the
                            // WOLF_VARIANT registry.
                            val variantWolfData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)!!

                            val registry: Registry<Wolf.Variant> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.WOLF_VARIANT)

                            entity.variant = registry.getOrThrow(variantWolfData)
                        }

                        return entity
                    }

                    "CAVE_SPIDER" -> {
                        entity = entityGiven as CaveSpider
                        return entity
                    }

                    "ZOMBIE_NAUTILUS" -> {
                        entity = entityGiven as ZombieNautilus

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataZombieNautilusVariant) {

                            // The zombie nautilus variant follows the same key-path and registry
                            // lookup as the other registry-backed variants.
                            val variantNautilusData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)!!

                            val registry: Registry<ZombieNautilus.Variant> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.ZOMBIE_NAUTILUS_VARIANT)

                            entity.variant = registry.getOrThrow(variantNautilusData)
                        }

                        if (targetData.has(NamespacedKey(plugin, "nautilushassaddle"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataZombieNautilusSaddle) {
                            // As with the nautilus, a new plain SADDLE item is placed; only
                            // presence was stored.
                            entity.inventory.setSaddle(ItemStack.of(Material.SADDLE))
                        }

                        if (plugin.usingNBTAPI) {
                            NBT.modify(entity) { nautilusEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "nautilusarmor"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataZombieNautilusArmor) {

                                    // Armour is merged under equipment.body with the zombie
                                    // nautilus armour switch.
                                    val hasArmor: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{body:" + targetData.get(
                                            NamespacedKey(plugin, "nautilusarmor"), PersistentDataType.STRING) + "}}")

                                    nautilusEntity.mergeCompound(hasArmor)
                                }
                            }
                        }

                        return entity
                    }

                    "ALLAY" -> {
                        entity = entityGiven as Allay

                        if (targetData.has(NamespacedKey(plugin, "duplicationcooldown"), PersistentDataType.LONG) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataDuplicationCooldown) {
                            // Read as LONG to match the capture side; the !! relies on has().
                            entity.duplicationCooldown = targetData.get(
                                NamespacedKey(plugin, "duplicationcooldown"), PersistentDataType.LONG)!!
                        }

                        return entity
                    }

                    "BLAZE" -> {
                        entity = entityGiven as Blaze
                        return entity
                    }

                    "CAMEL" -> {
                        entity = entityGiven as Camel

                        if (targetData.has(NamespacedKey(plugin, "isdashing"), PersistentDataType.INTEGER)) {
                            val getIsDashing: Any? = targetData.get(
                                NamespacedKey(plugin, "isdashing"), PersistentDataType.INTEGER)

                            if (getIsDashing != null
                                && getIsDashing == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsDashing) {
                                // Dashing is restored only as true.
                                entity.isDashing = true
                            }
                        }

                        return entity
                    }

                    "GHAST" -> {
                        entity = entityGiven as Ghast

                        if (targetData.has(NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER)) {
                            val getIsCharging: Any? = targetData.get(
                                NamespacedKey(plugin, "ischarging"), PersistentDataType.INTEGER)

                            if (getIsCharging != null
                                && getIsCharging == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataGhastIsCharging) {
                                // Charging is applied under the ghast switch only.
                                entity.setCharging(true)
                            }
                        }

                        return entity
                    }

                    "GIANT" -> {
                        entity = entityGiven as Giant
                        return entity
                    }

                    "HORSE" -> {
                        entity = entityGiven as Horse

                        if (targetData.has(NamespacedKey(plugin, "color"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHorseColor) {
                            // Color and style are rebuilt from enum names with Horse.Color.valueOf
                            // and Horse.Style.valueOf.
                            entity.color = Horse.Color.valueOf(
                                targetData.get(NamespacedKey(plugin, "color"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "style"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHorseStyle) {
                            entity.style = Horse.Style.valueOf(
                                targetData.get(NamespacedKey(plugin, "style"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHorseJumpStrength) {
                            // Jump strength is set directly, and speed below goes through the base
                            // value of MOVEMENT_SPEED.
                            entity.jumpStrength = targetData.get(
                                NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHorseSpeed) {
                            val getHorseSpeed: Double? = targetData.get(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE)
                            if (getHorseSpeed != null) {
                                entity.getAttribute(Attribute.MOVEMENT_SPEED)?.setBaseValue(getHorseSpeed)
                            }
                        }

                        if (plugin.usingNBTAPI) {
                            // Armour goes under equipment.body and the saddle under
                            // equipment.saddle, each from its own key. The armour merge is gated
                            // by the horse inventory switch.
                            NBT.modify(entity) { horseEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "horsearmor"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataHorseInventory) {

                                    val horseArmor: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{body:" + targetData.get(
                                            NamespacedKey(plugin, "horsearmor"), PersistentDataType.STRING) + "}}")

                                    horseEntity.mergeCompound(horseArmor)
                                }

                                if (targetData.has(NamespacedKey(plugin, "horsehassaddle"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataHorseSaddle) {

                                    val horseSaddle: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{saddle:" + targetData.get(
                                            NamespacedKey(plugin, "horsehassaddle"), PersistentDataType.STRING) + "}}")

                                    horseEntity.mergeCompound(horseSaddle)
                                }
                            }
                        }

                        return entity
                    }

                    "LLAMA" -> {
                        entity = entityGiven as Llama

                        if (targetData.has(NamespacedKey(plugin, "color"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataLlamaColor) {
                            // Llama color is rebuilt with Llama.Color.valueOf, and strength is set
                            // directly below.
                            entity.color = Llama.Color.valueOf(
                                targetData.get(NamespacedKey(plugin, "color"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataLlamaStrength) {
                            entity.strength = targetData.get(
                                NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER)!!
                        }

                        if (plugin.usingNBTAPI) {
                            // Decor and inventory are merged in one modify call, each with its own
                            // llama switch.
                            NBT.modify(entity) { llamaEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "llamadecor"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataLlamaDecor) {

                                    val llamaDecor: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{body:" + targetData.get(
                                            NamespacedKey(plugin, "llamadecor"), PersistentDataType.STRING) + "}}")

                                    llamaEntity.mergeCompound(llamaDecor)
                                }

                                if (targetData.has(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataLlamaInventory) {

                                    if (targetData.has(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)) {
                                        val getIsCarryingChest: Any? = targetData.get(
                                            NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)

                                        if (getIsCarryingChest != null
                                            && getIsCarryingChest == 1) {
                                            entity.setCarryingChest(true)
                                        }
                                    }

                                    // Example: a stored inventory S becomes
                                    // {ChestedHorse:1b,Items:S}; setCarryingChest(true) runs just
                                    // before the merge when the chest flag was stored.
                                    val hasInventory: ReadWriteNBT = NBT.parseNBT(
                                        "{ChestedHorse:1b,Items:" + targetData.get(
                                            NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) + "}")

                                    llamaEntity.mergeCompound(hasInventory)
                                }
                            }
                        }

                        return entity
                    }

                    "PANDA" -> {
                        entity = entityGiven as Panda

                        if (targetData.has(NamespacedKey(plugin, "hiddengene"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataHiddenGene) {
                            // Hidden and main genes are rebuilt with Panda.Gene.valueOf,
                            // independently of each other.
                            entity.hiddenGene = Panda.Gene.valueOf(
                                targetData.get(NamespacedKey(plugin, "hiddengene"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "maingene"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataMainGene) {
                            entity.mainGene = Panda.Gene.valueOf(
                                targetData.get(NamespacedKey(plugin, "maingene"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "PIGLIN_BRUTE" -> {
                        entity = entityGiven as PiglinBrute
                        return entity
                    }

                    "SHEEP" -> {
                        entity = entityGiven as Sheep

                        if (targetData.has(NamespacedKey(plugin, "issheared"), PersistentDataType.INTEGER)) {
                            val getIsSheared: Any? = targetData.get(
                                NamespacedKey(plugin, "issheared"), PersistentDataType.INTEGER)

                            if (getIsSheared != null
                                && getIsSheared == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsSheared) {
                                // Sheared is restored only as true.
                                entity.isSheared = true
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "color"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataSheepColor) {
                            // The wool color goes through a let on the nullable read; an unknown
                            // name throws in DyeColor.valueOf.
                            entity.color = targetData.get(NamespacedKey(plugin, "color"), PersistentDataType.STRING)
                                ?.let { DyeColor.valueOf(it) }
                        }

                        return entity
                    }

                    "SLIME" -> {
                        entity = entityGiven as Slime

                        if (targetData.has(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataSlimeSize) {
                            // Slime size is read from the shared size key under the slime switch.
                            entity.size = targetData.get(
                                NamespacedKey(plugin, "size"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "SQUID" -> {
                        entity = entityGiven as Squid
                        return entity
                    }

                    "STRAY" -> {
                        entity = entityGiven as Stray
                        return entity
                    }

                    "WITCH" -> {
                        entity = entityGiven as Witch
                        return entity
                    }

                    "PHANTOM" -> {
                        entity = entityGiven as Phantom

                        if (targetData.has(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPhantomSize) {
                            // Phantom size is read from the shared size key under the phantom
                            // switch.
                            entity.size = targetData.get(
                                NamespacedKey(plugin, "size"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "AXOLOTL" -> {
                        entity = entityGiven as Axolotl

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataAxolotlVariant) {
                            // The axolotl variant name is rebuilt with Axolotl.Variant.valueOf.
                            entity.variant = Axolotl.Variant.valueOf(
                                targetData.get(NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "isplayingdead"), PersistentDataType.INTEGER)) {
                            val getIsPlayingDead: Any? = targetData.get(
                                NamespacedKey(plugin, "isplayingdead"), PersistentDataType.INTEGER)

                            if (getIsPlayingDead != null
                                && getIsPlayingDead == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsPlayingDead) {
                                entity.isPlayingDead = true
                            }
                        }

                        return entity
                    }

                    "SNOW_GOLEM" -> {
                        entity = entityGiven as Snowman

                        if (targetData.has(NamespacedKey(plugin, "isderp"), PersistentDataType.INTEGER)) {
                            val getIsDerp: Any? = targetData.get(
                                NamespacedKey(plugin, "isderp"), PersistentDataType.INTEGER)

                            if (getIsDerp != null
                                && getIsDerp == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsDerp) {
                                // The derp flag is restored only as true.
                                entity.isDerp = true
                            }
                        }

                        return entity
                    }

                    "PILLAGER" -> {
                        entity = entityGiven as Pillager
                        return entity
                    }

                    "ENDERMITE" -> {
                        entity = entityGiven as Endermite
                        return entity
                    }

                    "TRADER_LLAMA" -> {
                        entity = entityGiven as TraderLlama

                        // The trader llama reads the same keys as the llama but checks its own
                        // trader-llama switches.
                        if (targetData.has(NamespacedKey(plugin, "color"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataTraderLlamaColor) {
                            entity.color = Llama.Color.valueOf(
                                targetData.get(NamespacedKey(plugin, "color"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataTraderLlamaStrength) {
                            entity.strength = targetData.get(
                                NamespacedKey(plugin, "strength"), PersistentDataType.INTEGER)!!
                        }

                        if (plugin.usingNBTAPI) {
                            NBT.modify(entity) { llamaEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "llamadecor"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataTraderLlamaDecor) {

                                    val llamaDecor: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{body:" + targetData.get(
                                            NamespacedKey(plugin, "llamadecor"), PersistentDataType.STRING) + "}}")

                                    llamaEntity.mergeCompound(llamaDecor)
                                }

                                if (targetData.has(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataTraderLlamaInventory) {

                                    if (targetData.has(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)) {
                                        val getIsCarryingChest: Any? = targetData.get(
                                            NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)

                                        if (getIsCarryingChest != null
                                            && getIsCarryingChest == 1) {
                                            entity.setCarryingChest(true)
                                        }
                                    }

                                    // The inventory wrapping matches the llama's,
                                    // {ChestedHorse:1b,Items:S}, under the trader-llama inventory
                                    // switch.
                                    val hasInventory: ReadWriteNBT = NBT.parseNBT(
                                        "{ChestedHorse:1b,Items:" + targetData.get(
                                            NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) + "}")

                                    llamaEntity.mergeCompound(hasInventory)
                                }
                            }
                        }

                        return entity
                    }

                    "COPPER_GOLEM" -> {
                        entity = entityGiven as CopperGolem

                        if (targetData.has(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataCopperGolemOxidizing) {

                            // Example: a stored attime with oxidizing_time 1200 gives
                            // Oxidizing.atTime(1200); attime with no time gives atTime(0); any
                            // unknown tag gives unset.
                            entity.setOxidizing(when (targetData.get(NamespacedKey(plugin, "oxidizing"), PersistentDataType.STRING)) {
                                "attime" -> CopperGolem.Oxidizing.atTime(targetData.get(NamespacedKey(plugin, "oxidizing_time"), PersistentDataType.LONG) ?: 0L)
                                "unset" -> CopperGolem.Oxidizing.unset()
                                "waxed" -> CopperGolem.Oxidizing.waxed()
                                else -> CopperGolem.Oxidizing.unset()
                            })
                        }

                        if (targetData.has(NamespacedKey(plugin, "weatheringstate"), PersistentDataType.STRING) &&
                                GetEntityDataTags(plugin, entity.type).entityEggDataCopperGolemWeathering) {
                            targetData.get(NamespacedKey(plugin, "weatheringstate"), PersistentDataType.STRING)?.let {
                                // The stored name is passed to WeatheringCopperState.valueOf,
                                // which throws on an unknown name.
                                entity.setWeatheringState(WeatheringCopperState.valueOf(it))
                            }
                        }

                        return entity
                    }

                    "WANDERING_TRADER" -> {
                        entity = entityGiven as WanderingTrader

                        if (targetData.has(NamespacedKey(plugin, "despawndelay"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataDespawnDelay) {
                            // The despawn delay is assigned back as stored.
                            entity.despawnDelay = targetData.get(
                                NamespacedKey(plugin, "despawndelay"), PersistentDataType.INTEGER)!!
                        }

                        if (plugin.usingNBTAPI) {
                            NBT.modify(entity) { vilentity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "wanderingtraderoffers"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataWanderingTraderOffers) {

                                    // Example: stored offers S become {Offers:S}, merged under the
                                    // wandering trader offers switch.
                                    val merchantOffers: ReadWriteNBT = NBT.parseNBT(
                                        "{Offers:" + targetData.get(
                                            NamespacedKey(plugin, "wanderingtraderoffers"), PersistentDataType.STRING) + "}")

                                    vilentity.mergeCompound(merchantOffers)
                                }
                            }
                        }

                        return entity
                    }

                    "ARMADILLO" -> {
                        entity = entityGiven as Armadillo
                        return entity
                    }

                    "MAGMA_CUBE" -> {
                        entity = entityGiven as MagmaCube

                        // Magma cube size comes from the shared size key under its own switch.
                        if (targetData.has(NamespacedKey(plugin, "size"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataMagmaCubeSize) {
                            entity.size = targetData.get(
                                NamespacedKey(plugin, "size"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "CHICKEN" -> {
                        entity = entityGiven as Chicken

                        if (targetData.has(NamespacedKey(plugin, "variant"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataChickenVariant) {

                            // The chicken variant key path is rebuilt and looked up in the
                            // CHICKEN_VARIANT registry; it throws if the key is missing.
                            val variantChickenData: NamespacedKey = NamespacedKey.fromString(targetData.get(
                                NamespacedKey(plugin, "variant"), PersistentDataType.STRING)!!)!!

                            val registry: Registry<Chicken.Variant> = RegistryAccess.registryAccess().getRegistry(
                                RegistryKey.CHICKEN_VARIANT)

                            entity.variant = registry.getOrThrow(variantChickenData)
                        }

                        return entity
                    }

                    "RAVAGER" -> {
                        entity = entityGiven as Ravager
                        return entity
                    }

                    "CREEPER" -> {
                        entity = entityGiven as Creeper

                        if (targetData.has(NamespacedKey(plugin, "explosionradius"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataExplosionRadius) {
                            // The explosion radius is set directly under its switch.
                            entity.explosionRadius = targetData.get(
                                NamespacedKey(plugin, "explosionradius"), PersistentDataType.INTEGER)!!
                        }

                        // maxfuseticks is applied whenever fuseticks exists, with no switch of its
                        // own, while fuseTicks itself needs entityEggDataFuseTicks.
                        if (targetData.has(NamespacedKey(plugin, "fuseticks"), PersistentDataType.INTEGER)) {
                            if (GetEntityDataTags(plugin, entity.type).entityEggDataFuseTicks) {
                                entity.fuseTicks = targetData.get(
                                    NamespacedKey(plugin, "fuseticks"), PersistentDataType.INTEGER)!!
                            }

                            if (targetData.has(NamespacedKey(plugin, "maxfuseticks"), PersistentDataType.INTEGER)) {
                                entity.maxFuseTicks = targetData.get(
                                    NamespacedKey(plugin, "maxfuseticks"), PersistentDataType.INTEGER)!!
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "ispowered"), PersistentDataType.INTEGER)) {
                            val getIsPowered: Any? = targetData.get(
                                NamespacedKey(plugin, "ispowered"), PersistentDataType.INTEGER)

                            if (getIsPowered != null
                                && getIsPowered == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsPowered) {
                                // Powered is restored only as true.
                                entity.isPowered = true
                            }
                        }

                        return entity
                    }

                    "WITHER_SKELETON" -> {
                        entity = entityGiven as WitherSkeleton
                        return entity
                    }

                    "TROPICAL_FISH" -> {
                        entity = entityGiven as TropicalFish

                        if (targetData.has(NamespacedKey(plugin, "pattern"), PersistentDataType.STRING) && GetEntityDataTags(
                                plugin, entity.type).entityEggDataPattern) {
                            // Pattern and both colors are rebuilt from enum names, each under its
                            // own switch.
                            entity.pattern = TropicalFish.Pattern.valueOf(
                                targetData.get(NamespacedKey(plugin, "pattern"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "bodycolor"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataBodyColor) {
                            entity.bodyColor = DyeColor.valueOf(
                                targetData.get(NamespacedKey(plugin, "bodycolor"), PersistentDataType.STRING)!!)
                        }

                        if (targetData.has(NamespacedKey(plugin, "patterncolor"), PersistentDataType.STRING) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataPatternColor) {
                            entity.patternColor = DyeColor.valueOf(
                                targetData.get(NamespacedKey(plugin, "patterncolor"), PersistentDataType.STRING)!!)
                        }

                        return entity
                    }

                    "GLOW_SQUID" -> {
                        entity = entityGiven as GlowSquid

                        if (targetData.has(NamespacedKey(plugin, "darkticksremaining"), PersistentDataType.INTEGER) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataDarkTicksRemaining) {
                            // The dark-ticks counter is assigned back as stored.
                            entity.darkTicksRemaining = targetData.get(
                                NamespacedKey(plugin, "darkticksremaining"), PersistentDataType.INTEGER)!!
                        }

                        return entity
                    }

                    "BOGGED" -> {
                        entity = entityGiven as Bogged
                        return entity
                    }

                    "BREEZE" -> {
                        entity = entityGiven as Breeze
                        return entity
                    }

                    "DONKEY" -> {
                        entity = entityGiven as Donkey

                        // The donkey repeats the mule's steps with donkey keys and switches,
                        // sharing the inventory, iscarryingchest, jumpstrength and speed key
                        // names.
                        if (plugin.usingNBTAPI) {
                            NBT.modify(entity) { donkeyEntity: ReadWriteNBT ->

                                if (targetData.has(NamespacedKey(plugin, "donkeyhassaddle"), PersistentDataType.STRING)
                                    && GetEntityDataTags(plugin, entity.type).entityEggDataDonkeySaddle) {

                                    val donkeySaddle: ReadWriteNBT = NBT.parseNBT(
                                        "{equipment:{saddle:" + targetData.get(
                                            NamespacedKey(plugin, "donkeyhassaddle"), PersistentDataType.STRING) + "}}")

                                    donkeyEntity.mergeCompound(donkeySaddle)
                                }

                                if (targetData.has(NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) &&
                                    GetEntityDataTags(plugin, entity.type).entityEggDataDonkeyInventory) {

                                    if (targetData.has(NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)) {
                                        val getIsCarryingChest: Any? = targetData.get(
                                            NamespacedKey(plugin, "iscarryingchest"), PersistentDataType.INTEGER)

                                        if (getIsCarryingChest != null
                                            && getIsCarryingChest == 1) {
                                            entity.setCarryingChest(true)
                                        }
                                    }

                                    // Example: a stored inventory S becomes
                                    // {ChestedHorse:1b,Items:S}.
                                    val donkeyInventory: ReadWriteNBT = NBT.parseNBT(
                                        "{ChestedHorse:1b,Items:" + targetData.get(
                                            NamespacedKey(plugin, "inventory"), PersistentDataType.STRING) + "}")

                                    donkeyEntity.mergeCompound(donkeyInventory)
                                }
                            }
                        }

                        // Jump strength and base speed are applied after the NBT merges, each
                        // under its donkey switch.
                        if (targetData.has(NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataDonkeyJumpStrength) {
                            entity.jumpStrength = targetData.get(
                                NamespacedKey(plugin, "jumpstrength"), PersistentDataType.DOUBLE)!!
                        }

                        if (targetData.has(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE) &&
                            GetEntityDataTags(plugin, entity.type).entityEggDataDonkeySpeed) {
                            val getHorseSpeed: Double? = targetData.get(NamespacedKey(plugin, "speed"), PersistentDataType.DOUBLE)
                            if (getHorseSpeed != null) {
                                entity.getAttribute(Attribute.MOVEMENT_SPEED)?.setBaseValue(getHorseSpeed)
                            }
                        }

                        return entity
                    }

                    "EVOKER" -> {
                        entity = entityGiven as Evoker
                        return entity
                    }

                    "HOGLIN" -> {
                        entity = entityGiven as Hoglin

                        if (targetData.has(NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)) {
                            val getIsConverting: Any? = targetData.get(
                                NamespacedKey(plugin, "isconverting"), PersistentDataType.INTEGER)

                            if (getIsConverting != null
                                && getIsConverting == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataHoglinIsConverting) {
                                entity.isConverting

                                // Hoglin conversion time is applied only under a stored
                                // isconverting of 1 with the hoglin converting switch on.
                                if (targetData.has(NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)) {
                                    entity.conversionTime = targetData.get(
                                        NamespacedKey(plugin, "conversiontime"), PersistentDataType.INTEGER)!!
                                }
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "isabletobehunted"), PersistentDataType.INTEGER)) {
                            val getIsAbleToBeHunted: Any? = targetData.get(
                                NamespacedKey(plugin, "isabletobehunted"), PersistentDataType.INTEGER)

                            if (getIsAbleToBeHunted != null
                                && getIsAbleToBeHunted == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsAbleToBeHunted) {
                                // Hunted and zombification immunity are independent flags, each
                                // restored only as true.
                                entity.setIsAbleToBeHunted(true)
                            }
                        }

                        if (targetData.has(NamespacedKey(plugin, "isimmunetozombification"), PersistentDataType.INTEGER)) {
                            val getIsImmuneToZombification: Any? = targetData.get(
                                NamespacedKey(plugin, "isimmunetozombification"), PersistentDataType.INTEGER)

                            if (getIsImmuneToZombification != null
                                && getIsImmuneToZombification == 1 && GetEntityDataTags(plugin, entity.type).entityEggDataIsImmuneToZombification) {
                                entity.setImmuneToZombification(true)
                            }
                        }

                        return entity
                    }

                    else -> {
                        // For types without a branch the failure message goes to targetPlayer, if
                        // any. Execution then falls through to the final return, so the common
                        // properties applied above stay on the entity.
                        targetPlayer?.sendMessage(GetLanguageData(plugin).tryGetEggDataFail)
                    }
                }
            }

            // Reached when saveMobData is off or the type had no branch; returns the same
            // entityGiven object as Entity?.
            return entityGiven
        }
}
