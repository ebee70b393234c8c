// Stand-in for the Paper API's org.bukkit.entity.EntityType: only the constants and members this
// plug-in uses (Paper's current names, e.g. ZOMBIFIED_PIGLIN and MOOSHROOM).
package org.bukkit.entity;

/**
 * The kinds of entity, each tied to the interface its entities implement.
 */
public enum EntityType {

    // Mobs.
    ALLAY(Allay.class),
    ARMADILLO(Armadillo.class),
    AXOLOTL(Axolotl.class),
    BAT(Bat.class),
    BEE(Bee.class),
    BLAZE(Blaze.class),
    BOGGED(Bogged.class),
    BREEZE(Breeze.class),
    CAMEL(Camel.class),
    CAMEL_HUSK(CamelHusk.class),
    CAT(Cat.class),
    CAVE_SPIDER(CaveSpider.class),
    CHICKEN(Chicken.class),
    COD(Cod.class),
    COPPER_GOLEM(CopperGolem.class),
    COW(Cow.class),
    CREAKING(Creaking.class),
    CREEPER(Creeper.class),
    DOLPHIN(Dolphin.class),
    DONKEY(Donkey.class),
    DROWNED(Drowned.class),
    ELDER_GUARDIAN(ElderGuardian.class),
    ENDER_DRAGON(EnderDragon.class),
    ENDERMAN(Enderman.class),
    ENDERMITE(Endermite.class),
    EVOKER(Evoker.class),
    FOX(Fox.class),
    FROG(Frog.class),
    GHAST(Ghast.class),
    GIANT(Giant.class),
    GLOW_SQUID(GlowSquid.class),
    GOAT(Goat.class),
    GUARDIAN(Guardian.class),
    HAPPY_GHAST(HappyGhast.class),
    HOGLIN(Hoglin.class),
    HORSE(Horse.class),
    HUSK(Husk.class),
    ILLUSIONER(Illusioner.class),
    IRON_GOLEM(IronGolem.class),
    LLAMA(Llama.class),
    MAGMA_CUBE(MagmaCube.class),
    MOOSHROOM(MushroomCow.class),
    MULE(Mule.class),
    NAUTILUS(Nautilus.class),
    OCELOT(Ocelot.class),
    PANDA(Panda.class),
    PARCHED(Parched.class),
    PARROT(Parrot.class),
    PHANTOM(Phantom.class),
    PIG(Pig.class),
    PIGLIN(Piglin.class),
    PIGLIN_BRUTE(PiglinBrute.class),
    PILLAGER(Pillager.class),
    POLAR_BEAR(PolarBear.class),
    PUFFERFISH(PufferFish.class),
    RABBIT(Rabbit.class),
    RAVAGER(Ravager.class),
    SALMON(Salmon.class),
    SHEEP(Sheep.class),
    SHULKER(Shulker.class),
    SILVERFISH(Silverfish.class),
    SKELETON(Skeleton.class),
    SKELETON_HORSE(SkeletonHorse.class),
    SLIME(Slime.class),
    SNIFFER(Sniffer.class),
    SNOW_GOLEM(Snowman.class),
    SPIDER(Spider.class),
    SQUID(Squid.class),
    STRAY(Stray.class),
    STRIDER(Strider.class),
    SULFUR_CUBE(SulfurCube.class),
    TADPOLE(Tadpole.class),
    TRADER_LLAMA(TraderLlama.class),
    TROPICAL_FISH(TropicalFish.class),
    TURTLE(Turtle.class),
    VEX(Vex.class),
    VILLAGER(Villager.class),
    VINDICATOR(Vindicator.class),
    WANDERING_TRADER(WanderingTrader.class),
    WARDEN(Warden.class),
    WITCH(Witch.class),
    WITHER(Wither.class),
    WITHER_SKELETON(WitherSkeleton.class),
    WOLF(Wolf.class),
    ZOGLIN(Zoglin.class),
    ZOMBIE(Zombie.class),
    ZOMBIE_HORSE(ZombieHorse.class),
    ZOMBIE_NAUTILUS(ZombieNautilus.class),
    ZOMBIE_VILLAGER(ZombieVillager.class),
    ZOMBIFIED_PIGLIN(PigZombie.class),

    // Not mobs: the player, thrown capsules and dropped items.
    EGG(Egg.class),
    ENDER_PEARL(EnderPearl.class),
    ITEM(Item.class),
    PLAYER(Player.class),
    SNOWBALL(Snowball.class);

    /**
     * With only these constants, values() and ordinal() here differ from Paper's EntityType in
     * count and positions, so code that stores or compares ordinals would not match a real server.
     */
    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    /** The interface that entities of this type implement. */
    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
