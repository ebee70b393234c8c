/*
 * Starts the plug-in on an in-process server through StandIn and checks it from the outside. The
 * first test enables it beside three optional plug-ins and checks the written files, the log lines
 * naming found and absent integrations, the flags, services, command executor and listeners. The
 * second enables it beside all seven with a cow catch chance of 100, then drives console lines in
 * order: join, spawn, give, throw, ground. Each test builds its own StandIn, so each gets a fresh
 * temporary data folder.
 */
package fyi.sugar.mobstoeggs

import fyi.sugar.mobstoeggs.utility.CommandManager
import fyi.sugar.mobstoeggsapi.CatchCapsuleHitEntityEvent
import fyi.sugar.mobstoeggsapi.CatchCapsuleThrowEvent
import fyi.sugar.mobstoeggsapi.MTEAPI
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.ProjectileLaunchEvent
import org.bukkit.event.inventory.CraftItemEvent
import org.bukkit.event.player.PlayerEggThrowEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.event.player.PlayerJoinEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

class StartupTest {

    @Test
    fun `enabling writes the files, finds the stand-in plug-ins and registers services, command and listeners`() {
        val mte = StandIn("Vault", "WorldGuard", "NBTAPI")

        // StandIn writes no config.yml or mobs.yml when given empty text, so these files can only
        // come from enabling.
        for (file in listOf("config.yml", "mobs.yml", "lang/en.yml")) assertTrue(File(mte.dataFolder, file).isFile, file)
        assertTrue("Loading language: en" in mte.log)
        // Log lines are compared whole, so the order inside each bracketed list must match as
        // printed.
        assertTrue("✔️ [Vault, WorldGuard, NBTAPI]" in mte.log)
        assertTrue("❌ [MythicMobs, StackMob, RoseStacker, Towny]" in mte.log)
        assertTrue(mte.plugin.usingEconomy && mte.plugin.usingWorldGuard && mte.plugin.usingNBTAPI)
        assertFalse(mte.plugin.usingMythicMobs || mte.plugin.usingTowny)
        assertNotNull(mte.plugin.economy)
        for (service in listOf(MTEAPI::class.java, CatchCapsuleHitEntityEvent::class.java, CatchCapsuleThrowEvent::class.java)) {
            // load gives null when no provider is registered, so a non-null result shows a
            // provider for each of the three classes.
            assertNotNull(mte.server.servicesManager.load(service), service.name)
        }
        assertTrue(mte.server.getPluginCommand("mte")!!.executor is CommandManager)
        for (handlers in listOf(PlayerInteractEvent.getHandlerList(), PlayerEggThrowEvent.getHandlerList(), PlayerJoinEvent.getHandlerList(),
            ProjectileLaunchEvent.getHandlerList(), EntityDamageByEntityEvent.getHandlerList(), CraftItemEvent.getHandlerList())) {
            assertTrue(handlers.registeredListeners.any { it.plugin == mte.plugin })
        }
    }

    @Test
    fun `a console session gives capsules and a thrown one drops the cow's egg with its data`() {
        val mte = StandIn("Vault", "WorldGuard", "NBTAPI", "MythicMobs", "Towny", "StackMob", "RoseStacker",
            mobs = "cow:\n  entity:\n    catch-chance: 100\n")
        mte.run("join Steve op")
        val cow = mte.spawn("cow name=Bessie")
        mte.run("/mte give Steve 3")
        // The throw targets the cow by the id that spawn returned; with 3 capsules given, one
        // throw leaves 3 - 1 = 2, checked at the end.
        mte.run("throw Steve $cow")

        val ground = mte.run("ground")
        assertTrue(ground.contains("1x COW_SPAWN_EGG"), ground)
        assertTrue(ground.contains("mobstoeggs:mteentitytype=cow") && ground.contains("mobstoeggs:customname=Bessie"), ground)
        // null means no world still holds an entity with that id, so the caught cow was removed.
        assertEquals(null, mte.entity(cow))
        assertEquals(2, mte.player("Steve").inventory.itemInMainHand.amount)
    }
}
