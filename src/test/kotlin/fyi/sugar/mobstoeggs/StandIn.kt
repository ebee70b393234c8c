package fyi.sugar.mobstoeggs

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import org.bukkit.entity.Entity
import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import standin.EntityState
import standin.StandInServer
import java.io.File
import java.nio.file.Files
import java.util.logging.Handler
import java.util.logging.LogRecord

/**
 * The stand-in server started in-process with the plug-in from the test class path, driven through
 * the same console lines a person types. Files given here are written to the data folder first.
 */
class StandIn(vararg standIns: String, config: String = "", mobs: String = "") {
    val folder: File = Files.createTempDirectory("mobstoeggs").toFile()
    val dataFolder = File(folder, "plugins/MobsToEggs")
    /**
     * The log handler may be called while a test is reading this list, and a copy-on-write list
     * allows both without locking.
     */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val server = StandInServer(folder)
    val plugin: MobsToEggs

    init {
        dataFolder.mkdirs()
        // These files are written before the plug-in loads, so it reads them on enable. An empty
        // argument writes nothing and leaves the plug-in's own defaults.
        if (config.isNotEmpty()) File(dataFolder, "config.yml").writeText(config)
        if (mobs.isNotEmpty()) File(dataFolder, "mobs.yml").writeText(mobs)
        // The handler is attached before loading, so lines logged while enabling, such as "Loading
        // language: en", are caught.
        server.logger.addHandler(object : Handler() {
            override fun publish(record: LogRecord) {
                // Only the raw message is kept, without level or parameters, and tests match whole
                // lines against it.
                log.add(record.message)
            }

            override fun flush() {}

            override fun close() {}
        })
        server.addStandInPlugins(standIns.toList())
        plugin = server.loadPlugin(StandIn::class.java.classLoader) as MobsToEggs
    }

    fun run(line: String): String = server.run(line)

    /** Spawns a mob and gives its id, such as "#3". */
    fun spawn(args: String): String = Regex("#\\d+").find(run("spawn $args"))!!.value

    fun player(name: String): Player = server.getPlayerExact(name)!!

    fun messages(name: String): List<String> =
        server.playerState(name).messages.map { PlainTextComponentSerializer.plainText().serialize(it) }

    fun entity(id: String): Entity? =
        server.worlds.flatMap { it.entities }.firstOrNull { "#" + EntityState.of(it).id == id }

    fun ground(): List<ItemStack> = server.worlds.flatMap { it.entities }.filterIsInstance<Item>().map { it.itemStack }
}
