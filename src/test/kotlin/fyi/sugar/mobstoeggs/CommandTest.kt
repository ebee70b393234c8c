/*
 * Runs /mte commands, capsule crafting and the update check on StandIn servers. Capsules are
 * checked by counting the inventory items that CapsuleItemCheckEvent accepts, alongside exact
 * lists of the messages sent. Every server is created through start, so the stop method that runs
 * after each test shuts it down. The update tests point update-check-url at a local HTTP server or
 * at a closed port, then read the log after run("wait") lets the async check finish.
 */
package fyi.sugar.mobstoeggs

import fyi.sugar.mobstoeggs.events.CapsuleItemCheckEvent
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.inventory.ShapedRecipe
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.UpdateServer
import java.io.File
import java.net.ServerSocket

class CommandTest {

    /**
     * A capsule name sets capsules apart from plain eggs, so the counts below only include real
     * capsules.
     */
    private val capsuleName = "capsule:\n  name: \"&6Catch Capsule\"\n"
    /**
     * The usage line that the command sends back for input it does not accept.
     */
    private val usage = "Usage: /mte reload | /mte give <player> [amount]"

    // Listener lists are shared by every stand-in server in the JVM: each test stops the ones it started.
    private val started = mutableListOf<StandIn>()

    private fun start(config: String = "", mobs: String = "") = StandIn(config = config, mobs = mobs).also { started += it }

    @AfterEach
    fun stop() = started.forEach { it.server.stop() }

    /**
     * Counts every stack that CapsuleItemCheckEvent accepts as a capsule and sums their amounts
     * across all slots.
     */
    private fun capsules(mte: StandIn, name: String): Int =
        mte.player(name).inventory.contents.filterNotNull()
            .filter { CapsuleItemCheckEvent(mte.plugin, it).onCapsuleItemCheck() }.sumOf { it.amount }

    @Test
    fun `the capsule recipe is registered from config and crafting it needs mobstoeggs crafting capsule`() {
        // A server with no recipe config registers no capsule recipe.
        assertFalse("mobstoeggs:catchcapsule" in start().run("recipes"))

        val mte = start(config = capsuleName + "capsule-crafting-recipe:\n  use-capsule-crafting-recipe: true\n  recipe-result-amount: 2\n" +
            "  recipe-shape: [EGG, EGG, EGG, EGG, ender_pearl, EGG, EGG, EGG, EGG]\n")
        assertTrue("mobstoeggs:catchcapsule" in mte.run("recipes").lines())
        val recipe = mte.server.getRecipe(NamespacedKey.fromString("mobstoeggs:catchcapsule")) as ShapedRecipe
        // Maps each shape character back to its ingredient's material, which gives the grid in row
        // order.
        val ingredients = recipe.shape.joinToString("").map { recipe.ingredientMap[it]!!.type }
        assertEquals(List(4) { Material.EGG } + Material.ENDER_PEARL + List(4) { Material.EGG }, ingredients)

        mte.run("join Alex")
        mte.run("perm Alex mobstoeggs.crafting.capsule false")
        // Without mobstoeggs.crafting.capsule the craft is cancelled, one message is sent and no
        // capsule appears.
        assertEquals("craft cancelled", mte.run("craft Alex mobstoeggs:catchcapsule"))
        assertEquals(listOf("You don't have permission to craft catch capsules."), mte.messages("Alex"))
        assertEquals(0, capsules(mte, "Alex"))

        mte.run("perm Alex mobstoeggs.crafting.capsule true")
        mte.run("craft Alex mobstoeggs:catchcapsule")
        // recipe-result-amount 2 gives 2 capsules. The message count stays at 1, so a permitted
        // craft sends no message of its own.
        assertEquals(2, capsules(mte, "Alex"))
        assertEquals(1, mte.messages("Alex").size)
    }

    @Test
    fun `mte give puts accepted capsules into the player's inventory with the created message`() {
        val mte = start(config = capsuleName)
        mte.run("join Steve op")
        mte.run("/mte give Steve 3")

        assertEquals(3, capsules(mte, "Steve"))
        // All 3 capsules land in one stack in the main hand.
        assertEquals(3, mte.player("Steve").inventory.itemInMainHand.amount)
        assertEquals(listOf("You received 3 catch capsule(s)."), mte.messages("Steve"))
    }

    @Test
    fun `mte without a player, with an offline player, a bad amount or no permission gives no capsules`() {
        val mte = start(config = capsuleName)
        mte.run("join Steve op")
        mte.run("join Alex")
        mte.run("as Steve /mte give")
        mte.run("as Steve /mte give Herobrine 2")
        mte.run("as Steve /mte give Steve zero")
        mte.run("as Steve /mte fly")
        // The messages are compared in full and in order, so an extra or missing line fails the
        // check.
        assertEquals(listOf(usage, "Herobrine is not online.", usage, usage, usage), mte.messages("Steve"))

        mte.run("as Alex /mte give Alex 1")
        mte.run("as Alex /mte reload")
        // Alex is not an op, so both give and reload are refused with the same line.
        assertEquals(List(2) { "You don't have permission to do that." }, mte.messages("Alex"))
        assertEquals(0, capsules(mte, "Steve") + capsules(mte, "Alex"))
    }

    @Test
    fun `mte reload makes the next catch use the catch chance edited in mobs yml`() {
        val mte = start(mobs = "cow:\n  entity:\n    catch-chance: 0\n")
        mte.run("join Steve op")
        mte.run("/mte give Steve 2")
        val cow = mte.spawn("cow")
        mte.run("throw Steve $cow")
        assertNotNull(mte.entity(cow))

        // The file is rewritten on disk, and the reload that follows makes the chance of 100 apply
        // to the next throw.
        File(mte.dataFolder, "mobs.yml").writeText("cow:\n  entity:\n    catch-chance: 100\n")
        mte.run("as Steve /mte reload")
        assertTrue("MobsToEggs files reloaded." in mte.messages("Steve"))
        mte.run("throw Steve $cow")
        assertNull(mte.entity(cow))
        assertEquals(listOf(Material.COW_SPAWN_EGG), mte.ground().map { it.type })
    }

    @Test
    fun `a higher version from the update server is logged and told to ops on join only`() {
        // The update server lists 9.9.9 and 1.0.0; only 9.9.9 is above the running 1.0.0, so it is
        // the one reported.
        val updates = UpdateServer.start(0, listOf("9.9.9", "1.0.0"))
        try {
            val url = "update-check-url: http://localhost:${updates.address.port}/versions\n"
            val mte = start(config = url)
            mte.run("wait")
            assertTrue("MobsToEggs 9.9.9 is available (running 1.0.0)." in mte.log, mte.log.toString())
            mte.run("join Steve op")
            mte.run("join Alex")
            // Only the op Steve is told on joining; Alex gets nothing.
            assertEquals(listOf("MobsToEggs 9.9.9 is out."), mte.messages("Steve"))
            assertEquals(emptyList<String>(), mte.messages("Alex"))

            val off = start(config = url + "check-for-updates: false\n")
            off.run("wait")
            off.run("join Steve op")
            // With check-for-updates false, no latest version is cached and no one is told.
            assertNull(off.plugin.cacheVersion["latestVersion"])
            assertEquals(emptyList<String>(), off.messages("Steve"))
        } finally {
            // Stopping the update server in finally releases it even when an assertion fails.
            updates.stop(0)
        }
    }

    @Test
    fun `an unreachable update address logs exactly one warning and tells no one`() {
        // Opening and closing a socket yields a free port that nothing listens on afterwards, so
        // the update check's connection fails.
        val port = ServerSocket(0).use { it.localPort }
        val mte = start(config = "update-check-url: http://localhost:$port/versions\n")
        mte.run("wait")
        mte.run("join Steve op")

        // Keeps only the lines that name the port or announce a version, so the test requires
        // exactly one warning and no announcement.
        val lines = mte.log.filter { ":$port" in it || "is available" in it }
        assertEquals(1, lines.size, lines.toString())
        assertTrue(lines[0].startsWith("Could not check for updates at \"http://localhost:$port/versions\""), lines[0])
        assertNull(mte.plugin.cacheVersion["latestVersion"])
        assertEquals(emptyList<String>(), mte.messages("Steve"))
    }
}
