/*
 * Drives catches through StandIn commands (join, give, spawn, throw, punch) and judges each
 * outcome by several signs: whether the mob still exists, which egg lies on the ground and with
 * which persistent markers, what the player holds, and which messages and log lines appear. Each
 * test builds its own server from inline config.yml and mobs.yml text. Extra plug-ins such as
 * Vault, WorldGuard, Towny, MythicMobs or NBTAPI are added by name where a rule needs them.
 */
package fyi.sugar.mobstoeggs

import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Catching a mob: capsules thrown or punched at mobs on the stand-in server, and the
 * rules CaptureChallengeEvent and CapsuleCollisionEvent apply before the egg is made.
 */
class CatchTest {

    /**
     * Sets the cow's catch chance to 100, so the chance roll never decides the outcome and each
     * test isolates the one rule it changes.
     */
    private val cow100 = "cow:\n  entity:\n    catch-chance: 100\n"

    /**
     * Finds the first spawn egg among the ground items by its material name, skipping capsules and
     * other drops; it is null when no catch produced an egg.
     */
    private fun StandIn.egg(): ItemStack? = ground().firstOrNull { it.type.name.endsWith("_SPAWN_EGG") }

    /**
     * Reads one persistent-data marker from an item under the mobstoeggs namespace; it is null
     * when the key is absent.
     */
    private fun <T : Any> ItemStack.data(key: String, type: PersistentDataType<*, T>): T? =
        itemMeta.persistentDataContainer.get(NamespacedKey("mobstoeggs", key), type)

    /** Waits for the async update check first, which logs from another thread. */
    private fun StandIn.logged(text: String): Boolean = run("wait").let { log.any { text in it } }

    /**
     * Size of the main-hand stack, used to see whether a capsule was spent.
     */
    private fun StandIn.held(name: String) = player(name).inventory.itemInMainHand.amount

    /**
     * Sums the stacks of one material across the whole inventory, so refunded capsules or leftover
     * cost items still count when they sit in other slots.
     */
    private fun StandIn.count(name: String, type: Material) =
        player(name).inventory.contents.filterNotNull().filter { it.type == type }.sumOf { it.amount }

    @Test
    fun `a thrown capsule turns the cow into its egg with markers, health and name, while a punch does nothing with punch off`() {
        val mte = StandIn(mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve EGG 3")
        val cow = mte.spawn("cow name=Bessie health=7")

        // With punch catching left at its default, the punch does nothing: the cow lives and all 3
        // eggs stay in hand.
        mte.run("punch Steve $cow")
        assertNotNull(mte.entity(cow))
        assertEquals(3, mte.held("Steve"))

        // The catch removes the cow. The egg keeps the cow's custom name and its current health of
        // 7 rather than full health.
        mte.run("throw Steve $cow")
        assertNull(mte.entity(cow))
        val egg = mte.egg()!!
        assertEquals(Material.COW_SPAWN_EGG, egg.type)
        assertEquals(1, egg.data("ismtespawnegg", PersistentDataType.INTEGER))
        assertEquals("cow", egg.data("mteentitytype", PersistentDataType.STRING))
        assertEquals(7.0, egg.data("health", PersistentDataType.DOUBLE))
        assertEquals("Bessie", egg.data("customname", PersistentDataType.STRING))
        // POOF x20 is the particle and count that a successful catch plays when the config sets no
        // particle.
        assertTrue(mte.logged("particle POOF x20"))
    }

    @Test
    fun `a lowercase catch particle name still plays on a successful catch`() {
        // The configured name is lowercase, yet the log shows POOF, so the particle lookup accepts
        // either case.
        val mte = StandIn(config = "catch-effects:\n  particle-effect: poof\n", mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve EGG")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")

        assertNull(mte.entity(cow))
        assertTrue(mte.logged("particle POOF x20"))
        // A successful catch also plays its sound, which is checked by its namespaced key.
        assertTrue(mte.logged("sound minecraft:item.bottle.fill_dragonbreath"))
    }

    @Test
    fun `a failed chance refunds one capsule, and a baby is refused when babies are off`() {
        // The cow at 0 percent always fails. The pig at 100 would pass the chance roll, so its
        // refusal comes from the baby rule alone.
        val mte = StandIn(config = "refund-capsule-on-unsuccessful-capture: true\ncatch-baby-mobs: false\n",
            mobs = "cow:\n  entity:\n    catch-chance: 0\npig:\n  entity:\n    catch-chance: 100\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG 2")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")
        assertNotNull(mte.entity(cow))
        // 2 eggs are given, 1 is thrown and 1 is refunded on the failure, which leaves 2.
        assertEquals(2, mte.count("Steve", Material.EGG))
        assertTrue("The cow broke free!" in mte.messages("Steve"))
        assertTrue(mte.logged("sound minecraft:entity.llama.eat"))

        val piglet = mte.spawn("pig baby=true")
        mte.run("throw Steve $piglet")
        assertNotNull(mte.entity(piglet))
        assertTrue("You can't catch a baby pig." in mte.messages("Steve"))
        assertNull(mte.egg())
    }

    @Test
    fun `a capsule thrown from the off hand catches while the main hand holds something else`() {
        // The main hand holds a diamond and the single egg sits in the off hand, so the throw has
        // to come from the off hand.
        val mte = StandIn(mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve DIAMOND")
        mte.run("give Steve EGG 1 offhand")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")

        assertNull(mte.entity(cow))
        assertEquals(Material.COW_SPAWN_EGG, mte.egg()?.type)
    }

    @Test
    fun `with a capsule name configured a plain egg catches nothing and the named capsule does`() {
        // With a capsule name set, a plain egg does not count as a capsule, so the first throw
        // catches nothing.
        val mte = StandIn(config = "capsule:\n  name: \"&6Capsule\"\n", mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve EGG")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")
        assertNotNull(mte.entity(cow))
        assertNull(mte.egg())

        // /mte give makes a named capsule, and that capsule catches the same cow.
        mte.run("/mte give Steve 1")
        mte.run("throw Steve $cow")
        assertNull(mte.entity(cow))
        assertEquals(Material.COW_SPAWN_EGG, mte.egg()?.type)
    }

    @Test
    fun `without the catch permission the player is told and the cow stays, and granted it the cow is caught`() {
        val mte = StandIn(mobs = cow100)
        // Alex joins without op, so only the per-mob permission mobstoeggs.catch.cow decides
        // whether the catch is allowed.
        mte.run("join Alex")
        mte.run("give Alex EGG 2")
        val cow = mte.spawn("cow")
        mte.run("throw Alex $cow")
        assertNotNull(mte.entity(cow))
        assertTrue("You don't have permission to catch a cow." in mte.messages("Alex"))

        mte.run("perm Alex mobstoeggs.catch.cow")
        mte.run("throw Alex $cow")
        assertNull(mte.entity(cow))
    }

    @Test
    fun `item cost takes two diamonds, and with one left refuses with the no-item message`() {
        // The item cost is written as material-amount; DIAMOND-2 asks for 2 diamonds per catch.
        val mte = StandIn(config = "enable-item-cost: true\n",
            mobs = "cow:\n  entity:\n    catch-chance: 100\n    item-cost: DIAMOND-2\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG 2")
        mte.run("give Steve DIAMOND 3 inv")
        val diamonds = { mte.count("Steve", Material.DIAMOND) }
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")
        assertNull(mte.entity(cow))
        // The first catch takes 2 of the 3 diamonds and leaves 1, which is less than the 2 the
        // second catch needs.
        assertEquals(1, diamonds())

        val second = mte.spawn("cow")
        mte.run("throw Steve $second")
        assertNotNull(mte.entity(second))
        assertEquals(1, diamonds())
        // The second argument prints every message Steve received if the check fails.
        assertTrue("Catching a cow costs 2 diamond." in mte.messages("Steve"), mte.messages("Steve").toString())
    }

    @Test
    fun `money cost withdraws the balance through Vault, and refuses when it is short`() {
        // Vault supplies the economy. A balance of 15 pays for one 10.0 catch and leaves 5, which
        // is too little for the second.
        val mte = StandIn("Vault", config = "enable-money-cost: true\n",
            mobs = "cow:\n  entity:\n    catch-chance: 100\n    money-cost: 10.0\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG 2")
        mte.run("balance Steve 15")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")
        assertNull(mte.entity(cow))
        assertEquals(5.0, mte.plugin.economy.getBalance(mte.player("Steve")))

        val second = mte.spawn("cow")
        mte.run("throw Steve $second")
        assertNotNull(mte.entity(second))
        assertEquals(5.0, mte.plugin.economy.getBalance(mte.player("Steve")))
        assertTrue("Catching a cow costs 10.0." in mte.messages("Steve"), mte.messages("Steve").toString())
    }

    @Test
    fun `with item and money costs a short balance refuses the catch before any item is taken`() {
        // The balance of 5 is below the 10.0 money cost, while the 3 diamonds would still cover
        // the item cost.
        val mte = StandIn("Vault", config = "enable-item-cost: true\nenable-money-cost: true\n",
            mobs = "cow:\n  entity:\n    catch-chance: 100\n    item-cost: DIAMOND-2\n    money-cost: 10.0\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG 1")
        mte.run("give Steve DIAMOND 3 inv")
        mte.run("balance Steve 5")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")

        assertNotNull(mte.entity(cow))
        // All 3 diamonds remain and the only message is the money one, so the money check refuses
        // the catch before any item is taken or any item message is sent.
        assertEquals(3, mte.count("Steve", Material.DIAMOND))
        assertEquals(listOf("Catching a cow costs 10.0."), mte.messages("Steve"))
    }

    @Test
    fun `a listed world and a listed WorldGuard region refuse the catch, leaving a name that is not kept`() {
        // The worlds and regions lists name places where catching is refused. named-mobs-keep-name
        // is false, which shows that a refused catch still leaves the cow's name in place.
        val mte = StandIn("WorldGuard", config = "worlds: [nether]\nregions: [farm]\nnamed-mobs-keep-name: false\n", mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve EGG 3")
        // The farm region spans -5 to 5 on x and z and 60 to 70 in height. The cow spawned without
        // at= is refused there, while the later cow at 20,64,20 lies outside the region and is
        // caught.
        mte.run("region farm world -5 60 -5 5 70 5")
        val cow = mte.spawn("cow name=Bessie")
        mte.run("tp Steve nether")
        mte.run("throw Steve $cow")
        assertNotNull(mte.entity(cow))
        assertTrue("You can't catch a cow in this world." in mte.messages("Steve"))
        // Each line of the mobs listing ends with the entity's customName field; after the refused
        // catch it still reads Bessie.
        assertEquals("customName=Bessie", mte.run("mobs").lines().first { cow in it }.substringAfterLast(" "))

        mte.run("tp Steve world")
        mte.run("throw Steve $cow")
        assertNotNull(mte.entity(cow))
        assertTrue("You can't catch a cow in this region." in mte.messages("Steve"))

        val outside = mte.spawn("cow at=20,64,20")
        mte.run("throw Steve $outside")
        assertNull(mte.entity(outside))
    }

    @Test
    fun `a Towny area that prevents damage stops the catch`() {
        val mte = StandIn("Towny", mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve EGG 2")
        // The town area spans -5 to 5 horizontally in world town. A cow spawned there is refused,
        // while one in the default world is caught.
        mte.run("towny townarea town -5 60 -5 5 70 5")
        val cow = mte.spawn("cow world=town")
        mte.run("throw Steve $cow")
        assertNotNull(mte.entity(cow))

        val outside = mte.spawn("cow")
        mte.run("throw Steve $outside")
        assertNull(mte.entity(outside))
    }

    @Test
    fun `a MythicMobs mob is caught under its internal name`() {
        // The section key king matches the MythicMobs internal name King, not the zombie base
        // type.
        val mte = StandIn("MythicMobs", mobs = "king:\n  entity:\n    catch-chance: 100\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG")
        mte.run("mythictype King ZOMBIE")
        val king = mte.spawn("zombie mythic=King")
        mte.run("throw Steve $king")

        assertNull(mte.entity(king))
        val egg = mte.egg()!!
        // The egg's material is asserted as PIG_SPAWN_EGG, while the type marker stores the
        // internal name King.
        assertEquals(Material.PIG_SPAWN_EGG, egg.type)
        assertEquals("King", egg.data("mteentitytype", PersistentDataType.STRING))
    }

    @Test
    fun `an enderman is caught through the projectile hit`() {
        // Endermen dodge projectiles by teleporting, so this checks that the catch still happens
        // on the projectile hit itself.
        val mte = StandIn(mobs = "enderman:\n  entity:\n    catch-chance: 100\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG")
        val enderman = mte.spawn("enderman")
        mte.run("throw Steve $enderman")

        assertNull(mte.entity(enderman))
        assertEquals(Material.ENDERMAN_SPAWN_EGG, mte.egg()?.type)
    }

    @Test
    fun `punching with a capsule in hand catches the mob and uses one capsule when punch is on`() {
        // With punch catching turned on, hitting the cow with a capsule in hand catches it and
        // spends one of the 3 capsules, leaving 2.
        val mte = StandIn(config = "catch-method:\n  punch: true\n", mobs = cow100)
        mte.run("join Steve op")
        mte.run("give Steve EGG 3")
        val cow = mte.spawn("cow")
        mte.run("punch Steve $cow")

        assertNull(mte.entity(cow))
        assertEquals(Material.COW_SPAWN_EGG, mte.egg()?.type)
        assertEquals(2, mte.held("Steve"))
    }

    @Test
    fun `with NBTAPI a villager's trades are stored on its egg`() {
        // With NBTAPI present, the villager's Offers are read and stored on the egg as text under
        // the merchantoffers key.
        val mte = StandIn("NBTAPI", mobs = "villager:\n  entity:\n    catch-chance: 100\n")
        mte.run("join Steve op")
        mte.run("give Steve EGG")
        val trade = "{buy:{id:'minecraft:emerald',count:3},sell:{id:'minecraft:bread',count:1},maxUses:12}"
        val villager = mte.spawn("villager nbt={Offers:{Recipes:[$trade]}}")
        mte.run("throw Steve $villager")

        assertNull(mte.entity(villager))
        val offers = mte.egg()!!.data("merchantoffers", PersistentDataType.STRING)!!
        // The check looks for parts of the trade rather than the exact string, so key order and id
        // formatting may differ.
        assertTrue(offers.contains("minecraft:emerald") && offers.contains("minecraft:bread") && offers.contains("maxUses:12"), offers)
    }
}
