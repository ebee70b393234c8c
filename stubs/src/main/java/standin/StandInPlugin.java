// Stand-in for the other plug-ins this plug-in looks for (Vault, WorldGuard, NBTAPI, MythicMobs, Towny, StackMob,
// RoseStacker): present and enabled by name; Vault's registers an in-memory economy.
package standin;

import io.papermc.paper.plugin.configuration.PluginMeta;
import java.io.File;
import java.util.logging.Logger;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import standin.plugins.MemoryEconomy;

public final class StandInPlugin implements Plugin {
    private final StandInServer server;
    private final PluginDescriptionFile description;
    private boolean enabled;

    StandInPlugin(StandInServer server, String name) {
        this.server = server;
        this.description = new PluginDescriptionFile(name, "stand-in", "standin.StandInPlugin");
    }

    @Override public String getName() { return description.getName(); }
    @Override public File getDataFolder() { return new File(server.pluginsFolder, getName()); }
    @Override public PluginDescriptionFile getDescription() { return description; }
    @Override public PluginMeta getPluginMeta() { return description; }
    /**
     * A plain logger named after the plug-in, where Bukkit gives a PluginLogger that adds the name
     * as a prefix itself.
     */
    @Override public Logger getLogger() { return Logger.getLogger(getName()); }
    @Override public Server getServer() { return server; }
    @Override public boolean isEnabled() { return enabled; }

    @Override
    public void onEnable() {
        enabled = true;
        if (getName().equals("Vault")) {
            server.getServicesManager().register(Economy.class, new MemoryEconomy(), this, ServicePriority.Normal);
        }
    }

    @Override
    public void onDisable() {
        enabled = false;
    }
}
