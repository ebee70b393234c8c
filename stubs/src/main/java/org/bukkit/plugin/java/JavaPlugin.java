// Stand-in for the Paper API's org.bukkit.plugin.java.JavaPlugin: only what this plug-in and its libraries call.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;
import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in's main class: its description, data folder and logger are there when its constructor runs. */
public abstract class JavaPlugin implements Plugin {
    /** What the server's loader hands to the constructor of the plug-in it is building. */
    public record Loading(PluginDescriptionFile description, File dataFolder, Server server) {
    }

    public static final ThreadLocal<Loading> LOADING = new ThreadLocal<>();

    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final Server server;
    private final Logger logger;
    private boolean enabled;
    private FileConfiguration config;

    protected JavaPlugin() {
        Loading loading = LOADING.get();
        if (loading == null) throw new IllegalStateException("JavaPlugin is built by the server's plugin loader only");
        this.description = loading.description();
        this.dataFolder = loading.dataFolder();
        this.server = loading.server();
        this.logger = Logger.getLogger(description.getName());
    }

    /**
     * Scans every registered plug-in for an instance of the class; Paper instead takes the plug-in
     * whose loader loaded the class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            if (clazz.isInstance(plugin)) return clazz.cast(plugin);
        }
        throw new IllegalStateException(clazz.getName() + " is not loaded");
    }

    @Override public String getName() { return description.getName(); }
    @Override public File getDataFolder() { return dataFolder; }
    @Override public PluginDescriptionFile getDescription() { return description; }
    @Override public PluginMeta getPluginMeta() { return description; }
    @Override public Logger getLogger() { return logger; }
    @Override public Server getServer() { return server; }
    @Override public boolean isEnabled() { return enabled; }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public FileConfiguration getConfig() {
        // Reads only the data folder's config.yml; Paper also sets the bundled config.yml as its
        // defaults.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    /** Calls onEnable or onDisable when the state changes. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    @Override public void onEnable() {
    }

    @Override public void onDisable() {
    }
}
