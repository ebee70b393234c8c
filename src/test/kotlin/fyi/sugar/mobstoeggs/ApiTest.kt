/*
 * Exercises MTEAPI as another plug-in would use it. The service is loaded from the server's
 * services manager, and its egg, capsule and spawner methods are checked against the items, ground
 * drops and blocks they produce. A second test registers a Listener under the ApiClient plug-in
 * and counts the two API events that one capsule throw fires, so a missing or doubled event shows
 * up as a count other than one.
 */
package fyi.sugar.mobstoeggs

import fyi.sugar.mobstoeggs.api.CatchCapsuleHitEntityEvent
import fyi.sugar.mobstoeggs.api.CatchCapsuleThrowEvent
import fyi.sugar.mobstoeggsapi.MTEAPI
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.block.CreatureSpawner
import org.bukkit.entity.EntityType
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ApiTest {

    /** A second plug-in's listener for the two API events. */
    class ApiListener : Listener {
        /**
         * Both counts start at zero for each instance, so each test builds its own listener and
         * can assert exact totals.
         */
        var throws = 0
        var hits = 0

        @EventHandler
        fun onThrow(event: CatchCapsuleThrowEvent) {
            throws++
        }

        @EventHandler
        fun onHit(event: CatchCapsuleHitEntityEvent) {
            hits++
        }
    }

    @Test
    fun `a second plug-in gets an egg, gives capsules, tells a capsule and sets a spawner through MTEAPI`() {
        val mte = StandIn("ApiClient")
        mte.run("join Steve op")
        val cow = mte.spawn("cow")
        // The !! stops the test at once if no MTEAPI service is registered.
        val api = mte.server.servicesManager.load(MTEAPI::class.java)!!

        val egg = api.getEntitySpawnEggItem(mte.entity(cow)!!)
        assertEquals(Material.COW_SPAWN_EGG, egg.type)
        val data = egg.itemMeta.persistentDataContainer
        assertEquals(1, data.get(NamespacedKey(mte.plugin, "ismtespawnegg"), PersistentDataType.INTEGER))
        assertEquals("cow", data.get(NamespacedKey(mte.plugin, "mteentitytype"), PersistentDataType.STRING))
        // Making an egg through the API leaves the cow alive and drops nothing on the ground; only
        // the returned stack carries the markers.
        assertNotNull(mte.entity(cow))
        assertTrue(mte.ground().isEmpty())

        api.createCatchCapsule(2, mte.player("Steve"), true)
        // single() also checks that the two capsules land as one stack, whose amount must then be
        // 2.
        val capsules = mte.ground().single()
        assertEquals(2, capsules.amount)
        assertTrue(api.checkIfItemIsCatchCapsule(capsules))
        assertFalse(api.checkIfItemIsCatchCapsule(ItemStack(Material.STONE)))

        mte.run("setblock 3 64 3 SPAWNER")
        val spawner = mte.server.getWorld("world")!!.getBlockAt(3, 64, 3)
        api.onSpawnerClickWithEntitySpawnEgg(spawner, egg)
        assertEquals(EntityType.COW, (spawner.state as CreatureSpawner).spawnedType)
    }

    @Test
    fun `a second plug-in's listeners hear a capsule thrown and hitting a mob once each`() {
        val mte = StandIn("ApiClient", mobs = "cow:\n  entity:\n    catch-chance: 100\n")
        val listener = ApiListener()
        mte.server.pluginManager.registerEvents(listener, mte.server.pluginManager.getPlugin("ApiClient")!!)
        mte.run("join Steve op")
        val cow = mte.spawn("cow")
        mte.run("/mte give Steve 1")
        mte.run("throw Steve $cow")

        assertEquals(1, listener.throws)
        assertEquals(1, listener.hits)
    }
}
