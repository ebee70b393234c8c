/*
 * Checks hatching. Mobs are caught with thrown capsules, their eggs are picked up, and then each
 * egg is used on block 5,63,5 or on a spawner at 3,64,3 through the StandIn use command. The
 * hatched mob is found by its position on top of the clicked block and compared with the state it
 * had when caught, including MythicMobs types and NBT trade offers. Other tests cover setting a
 * spawner with and without permission, a protection listener that cancels every click, and when a
 * thrown capsule may hatch a chicken.
 */
package fyi.sugar.mobstoeggs

import io.lumine.mythic.bukkit.MythicBukkit
import net.kyori.adventure.nbt.TagStringIO
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import org.bukkit.DyeColor
import org.bukkit.attribute.Attribute
import org.bukkit.entity.Cat
import org.bukkit.entity.Entity
import org.bukkit.entity.Horse
import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.entity.Sheep
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.EntityState

class HatchTest {

    /** Steve, an op, catches each mob with a thrown capsule; gives the ids of the eggs on the ground. */
    private fun catchEach(mte: StandIn, vararg mobs: String): List<String> {
        // Gives one capsule per mob up front, then spawns each mob and throws at it in turn.
        mte.run("/mte give Steve ${mobs.size}")
        for (mob in mobs) mte.run("throw Steve ${mte.spawn(mob)}")
        // Each ground line starts with the item's id, which the pickup command takes.
        return mte.run("ground").lines().map { it.substringBefore(" ") }
    }

    /** The newest mob standing on block 5,63,5, where `use <player> 5 63 5` hatches. */
    private fun hatched(mte: StandIn): Entity? = mte.server.worlds.flatMap { it.entities }
        .filter { it !is Player && it !is Item && it.location.x == 5.5 && it.location.y == 64.0 && it.location.z == 5.5 }
        .maxByOrNull { EntityState.of(it).id }

    /**
     * Builds a mobs.yml section with a catch chance of 100 for one mob; sections for several mobs
     * can be concatenated.
     */
    private fun caught(mob: String) = "$mob:\n  entity:\n    catch-chance: 100\n"

    @Test
    fun `a caught sheep hatches on the clicked block with its name, colour and glow, using one egg unless creative`() {
        val mte = StandIn(mobs = caught("sheep"))
        mte.run("join Steve op")
        // Two identical sheep are caught so that one egg can be used in survival mode and the
        // other in creative mode.
        for (egg in catchEach(mte, "sheep name=Dolly glowing=true color=RED", "sheep name=Dolly glowing=true color=RED")) {
            mte.run("pickup Steve $egg")
        }
        // Both eggs stack in slot 0, which shows that the two eggs are alike.
        assertTrue(mte.run("inv Steve").startsWith("slot 0: 2x SHEEP_SPAWN_EGG"), mte.run("inv Steve"))
        val held = { mte.player("Steve").inventory.itemInMainHand.amount }

        // The plug-in cancels the vanilla use of its own egg. In survival one of the 2 eggs is
        // spent, which leaves 1.
        assertTrue(mte.run("use Steve 5 63 5").endsWith("(cancelled)"))
        assertEquals(1, held())
        mte.run("gamemode Steve creative")
        mte.run("use Steve 5 63 5")
        // In creative mode the stack stays at 1.
        assertEquals(1, held())
        val sheep = mte.server.worlds.flatMap { it.entities }.filterIsInstance<Sheep>()
        assertEquals(2, sheep.size)
        for (one in sheep) {
            assertEquals("Dolly", PlainTextComponentSerializer.plainText().serialize(one.customName()!!))
            assertEquals(DyeColor.RED, one.color)
            assertTrue(one.isGlowing)
            // Each sheep stands at the centre of the block above the clicked one.
            assertEquals(listOf(5.5, 64.0, 5.5), listOf(one.location.x, one.location.y, one.location.z))
        }

        // A spawn egg without the plug-in's markers is left to the vanilla use.
        mte.run("give Steve SHEEP_SPAWN_EGG")
        // The use is not cancelled, and no third sheep appears.
        assertFalse(mte.run("use Steve 5 63 5").endsWith("(cancelled)"))
        assertEquals(2, mte.server.worlds.flatMap { it.entities }.filterIsInstance<Sheep>().size)
    }

    @Test
    fun `a hatched horse, cat and villager get back their own state`() {
        val mte = StandIn("NBTAPI", mobs = caught("horse") + caught("cat") + caught("villager"))
        mte.run("join Steve op")
        val offers = "{Recipes:[{buy:{id:emerald,count:3},sell:{id:bread,count:6},maxUses:12}]}"
        // Each mob carries state beyond its type: the horse's colour, style, jump strength and
        // speed, the cat's type and collar colour, and the villager's offers, which are read
        // through NBTAPI.
        val eggs = catchEach(mte, "horse color=CHESTNUT style=WHITE_DOTS jumpstrength=0.9 speed=0.3",
            "cat cattype=black collarcolor=BLUE", "villager nbt={Offers:$offers}")
        val mobs = eggs.map { egg ->
            mte.run("pickup Steve $egg")
            mte.run("use Steve 5 63 5")
            // Each egg is hatched before the next one is picked up, so the newest mob at the spot
            // is always the one just hatched.
            hatched(mte)!!
        }

        val horse = mobs[0] as Horse
        assertEquals(Horse.Color.CHESTNUT, horse.color)
        assertEquals(Horse.Style.WHITE_DOTS, horse.style)
        assertEquals(0.9, horse.jumpStrength)
        assertEquals(0.3, horse.getAttribute(Attribute.MOVEMENT_SPEED)!!.baseValue)
        val cat = mobs[1] as Cat
        assertEquals("black", cat.catType.key.key)
        assertEquals(DyeColor.BLUE, cat.collarColor)
        // The offers are compared as parsed NBT compounds, so the formatting of the SNBT text does
        // not matter.
        assertEquals(TagStringIO.tagStringIO().asCompound(offers), EntityState.of(mobs[2]).nbt.get("Offers"))
    }

    @Test
    fun `a caught MythicMobs mob hatches through MythicMobs under its type`() {
        val mte = StandIn("MythicMobs", mobs = caught("boss"))
        mte.run("join Steve op")
        mte.run("mythictype boss ZOMBIE")
        mte.run("pickup Steve ${catchEach(mte, "zombie mythic=boss").single()}")
        mte.run("use Steve 5 63 5")

        val mob = hatched(mte)!!
        // The hatched entity is registered with MythicMobs as an active mob of type boss.
        assertEquals("boss", MythicBukkit.inst().mobManager.getActiveMob(mob.uniqueId).get().type.internalName)
    }

    @Test
    fun `a zombie's egg sets a spawner, and without the permission the spawner stays and the message comes`() {
        val mte = StandIn(mobs = caught("zombie"))
        mte.run("join Steve op")
        mte.run("join Alex")
        mte.run("setblock 3 64 3 SPAWNER")
        // Two zombies give two eggs, one for each player.
        val (steveEgg, alexEgg) = catchEach(mte, "zombie", "zombie")
        mte.run("pickup Steve $steveEgg")
        mte.run("pickup Alex $alexEgg")
        val before = mte.run("block 3 64 3")

        // Alex is not an op, so the click is cancelled, the block's text is unchanged and the
        // permission message names the zombie.
        assertTrue(mte.run("use Alex 3 64 3").endsWith("(cancelled)"))
        assertEquals(before, mte.run("block 3 64 3"))
        assertEquals(listOf("You don't have permission to set a spawner to zombie."), mte.messages("Alex"))
        mte.run("use Steve 3 64 3")
        assertEquals("block 3,64,3 SPAWNER spawning ZOMBIE", mte.run("block 3 64 3"))
        // A spawner click hatches nothing.
        assertEquals("none", mte.run("mobs"))
    }

    /** A protection plug-in's handler at NORMAL priority that cancels every click. */
    class Protection : Listener {
        @EventHandler
        fun onClick(event: PlayerInteractEvent) {
            event.isCancelled = true
        }
    }

    @Test
    fun `a click that a protection handler cancels leaves the spawner as it was and hatches nothing`() {
        val mte = StandIn("WorldGuard", mobs = caught("zombie"))
        // This handler cancels every click, so the spawner and the open block must both be left
        // untouched.
        mte.server.pluginManager.registerEvents(Protection(), mte.server.pluginManager.getPlugin("WorldGuard")!!)
        mte.run("join Steve op")
        mte.run("setblock 3 64 3 SPAWNER")
        mte.run("pickup Steve ${catchEach(mte, "zombie").single()}")

        mte.run("use Steve 3 64 3")
        // spawning null shows that the spawner was given no mob type.
        assertEquals("block 3,64,3 SPAWNER spawning null", mte.run("block 3 64 3"))
        mte.run("use Steve 5 63 5")
        assertEquals("none", mte.run("mobs"))
    }

    @Test
    fun `a thrown capsule hatches no chicken unless hatching is enabled, while an ordinary egg hatches`() {
        // A capsule name is set, so the plain egg given later is not a capsule.
        val mte = StandIn(config = "capsule:\n  name: \"&6Catch Capsule\"\n")
        mte.run("join Steve op")
        mte.run("/mte give Steve 1")
        // With hatching left off, the thrown capsule reports no chicken, while the plain egg
        // thrown next hatches one.
        assertTrue(mte.run("throw Steve").endsWith("\nno chicken hatched"))
        mte.run("give Steve EGG")
        assertTrue(mte.run("throw Steve").contains("\na chicken hatched"))

        val hatching = StandIn(config = "enable-chicken-egg-hatching: true\n")
        hatching.run("join Steve op")
        hatching.run("/mte give Steve 1")
        // enable-chicken-egg-hatching set to true lets a thrown capsule hatch a chicken.
        assertTrue(hatching.run("throw Steve").contains("\na chicken hatched"))
    }
}
