/*
 * Checks the configuration and text helpers. A language file is edited on disk and reloaded.
 * TextFormatManager turns legacy & codes, &# hex codes and MiniMessage tags into coloured
 * components and back. Enabling the plug-in merges missing keys into the owner's config.yml and
 * mobs.yml. DataSavingConverter round-trips items and locations through Base64.
 */
package fyi.sugar.mobstoeggs

import fyi.sugar.mobstoeggs.data.DataSavingConverter
import fyi.sugar.mobstoeggs.utility.TextFormatManager
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.format.NamedTextColor
import net.kyori.adventure.text.format.TextColor
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.yaml.snakeyaml.Yaml
import java.io.File

class ConfigTest {

    // Listener lists are shared by every stand-in server in the JVM: each test stops the ones it started.
    private val started = mutableListOf<StandIn>()

    private fun start(config: String = "", mobs: String = "") = StandIn(config = config, mobs = mobs).also { started += it }

    @AfterEach
    fun stop() = started.forEach { it.server.stop() }

    /** The first colour set in the component or its children. */
    private fun colour(component: Component): TextColor? =
        component.color() ?: component.children().firstNotNullOfOrNull { colour(it) }

    @Test
    fun `a language line edited in the data folder shows in the next message after mte reload`() {
        val mte = start()
        mte.run("join Steve op")
        val lang = File(mte.dataFolder, "lang/en.yml")
        // (?m) makes ^ and $ match at each line, so only the catch-capsule-created line is
        // replaced. The new line carries an & colour code and the %amount% placeholder.
        lang.writeText(lang.readText().replace(Regex("(?m)^catch-capsule-created:.*$"), "catch-capsule-created: \"&bHere are %amount% capsules\""))

        mte.run("/mte give Steve 1")
        mte.run("/mte reload")
        mte.run("/mte give Steve 2")
        // The give before the reload still sends the old line. After the reload the new line
        // arrives with %amount% filled in as 2 and no colour code in the plain text.
        assertEquals(listOf("You received 1 catch capsule(s).", "Here are 2 capsules"), mte.messages("Steve"))
    }

    @Test
    fun `legacy codes, hex tags and MiniMessage all come out coloured and MiniMessage text reads back the same`() {
        // One input per syntax, a legacy & code, a &# six-digit hex code and a MiniMessage tag,
        // each paired with the colour it must yield.
        val expected = mapOf("&6Gold" to NamedTextColor.GOLD, "&#ff0000Red" to TextColor.color(0xff0000), "<red>Red" to NamedTextColor.RED)
        for ((text, colour) in expected) {
            val component = TextFormatManager.parseFormat(text)
            assertEquals(colour, colour(component), text)
            // Serialising to MiniMessage and parsing the result again must give an equal
            // component.
            assertEquals(component, TextFormatManager.parseFormat(TextFormatManager.serializeMiniMessageFormat(component)), text)
        }
        // An & followed by a space is not a colour code, so the text stays plain and uncoloured.
        val plain = TextFormatManager.parseFormat("Fish & Chips")
        assertNull(colour(plain))
        assertEquals(Component.text("Fish & Chips"), plain)
    }

    @Test
    fun `enabling adds keys missing from the owner's files and keeps the owner's values and mob sections`() {
        // The owner's files set only catch-baby-mobs and a cow section; every other key must come
        // from the bundled copies.
        val mte = start(config = "catch-baby-mobs: false\n", mobs = "cow:\n  entity:\n    catch-chance: 100\n")

        val config = Yaml().load<Map<String, Any>>(File(mte.dataFolder, "config.yml").readText())
        assertEquals(false, config["catch-baby-mobs"])
        assertEquals(true, config["check-for-updates"])
        // A key nested inside a section that the owner's file lacks is added as well.
        assertEquals("EGG", (config["capsule"] as Map<*, *>)["projectile-type"])
        val mobs = Yaml().load<Map<String, Any>>(File(mte.dataFolder, "mobs.yml").readText())
        // The owner's cow section survives the merge with its value of 100.
        assertEquals(100, ((mobs["cow"] as Map<*, *>)["entity"] as Map<*, *>)["catch-chance"])
    }

    @Test
    fun `DataSavingConverter round-trips an item with a name and persistent data, and a location, through Base64`() {
        val mte = start()
        val converter = DataSavingConverter(mte.plugin)
        val key = NamespacedKey(mte.plugin, "mteentitytype")
        val item = ItemStack(Material.COW_SPAWN_EGG, 2)
        item.itemMeta = item.itemMeta.apply {
            customName(TextFormatManager.parseFormat("&6Bessie"))
            persistentDataContainer.set(key, PersistentDataType.STRING, "cow")
        }
        // Yaw and pitch are set too, so the round trip must keep the world, the position and both
        // angles.
        val location = Location(mte.server.world("world"), 1.5, 64.0, -3.25, 90f, 10f)

        // The item is serialised and then deserialised; the !! stops the test if decoding gives
        // null.
        val back = converter.itemStackDeserializeFromBase64(converter.itemStackSerializeToBase64(item))!!
        assertEquals(item, back)
        assertEquals(item.itemMeta.customName(), back.itemMeta.customName())
        assertEquals("cow", back.itemMeta.persistentDataContainer.get(key, PersistentDataType.STRING))
        assertEquals(location, converter.locationDeserialize(converter.locationSerialize(location)!!))
    }
}
