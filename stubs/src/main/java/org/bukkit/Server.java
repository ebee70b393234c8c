// Stand-in for the Paper API's org.bukkit.Server: only what this plug-in and its libraries call.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    String getName();
    String getVersion();
    boolean getOnlineMode();
    Logger getLogger();
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(UUID id);
    Player getPlayerExact(String name);
    OfflinePlayer getOfflinePlayer(UUID id);
    World getWorld(String name);
    List<World> getWorlds();
    PluginManager getPluginManager();
    ServicesManager getServicesManager();
    BukkitScheduler getScheduler();
    PluginCommand getPluginCommand(String name);
    boolean addRecipe(Recipe recipe);
    Recipe getRecipe(NamespacedKey key);
    BlockData createBlockData(String data);
}
