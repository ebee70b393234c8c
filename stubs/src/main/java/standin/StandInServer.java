// Stand-in for a Paper server: loads a plug-in jar as Paper does (plugin.yml, main class in the jar's own
// class loader, description and data folder there for its constructor), enables the stand-in plug-ins named by
// --plugins before it, logs to stdout and runs console lines from standard input until `stop`.
// It plays no game rules beyond keeping and returning what is set.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer implements Server {
    final File pluginsFolder;
    private final Logger logger = Logger.getLogger("");
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInServicesManager servicesManager = new StandInServicesManager();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final Map<String, PlayerState> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private final Console console = new Console(this);
    final ConsoleSender consoleSender = new ConsoleSender(this);

    public StandInServer(File workingDirectory) {
        pluginsFolder = new File(workingDirectory, "plugins");
        Bukkit.setServer(this);
        HandlerList.unregisterAll();
        // The stand-in plug-ins' regions, areas and mob types belong to one server run.
        com.palmergames.bukkit.towny.utils.CombatUtil.clearAreas();
        com.sk89q.worldguard.WorldGuard.getInstance().getPlatform().getRegionContainer().clear();
        io.lumine.mythic.bukkit.MythicBukkit.inst().getMobManager().clear();
        world("world");
        LogManager.getLogManager().reset();
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String name = record.getLoggerName() == null || record.getLoggerName().isEmpty() ? "" : "[" + record.getLoggerName() + "] ";
                System.out.println("[" + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " " + record.getLevel() + "]: "
                    + name + getFormatter().formatMessage(record));
                if (record.getThrown() != null) record.getThrown().printStackTrace(System.out);
                System.out.flush();
            }

            @Override public void flush() { System.out.flush(); }
            @Override public void close() { }
        });
        logger.getHandlers()[0].setFormatter(new Formatter() {
            @Override public String format(LogRecord record) { return formatMessage(record); }
        });
        // The stand-in is offline: bStats gets its own config switched off before any plug-in starts it.
        File bStats = new File(pluginsFolder, "bStats/config.yml");
        if (!bStats.exists()) {
            try {
                Files.createDirectories(bStats.getParentFile().toPath());
                Files.writeString(bStats.toPath(), "enabled: false\n");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        List<String> standIns = new ArrayList<>();
        List<File> jars = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--plugins")) standIns.addAll(Arrays.asList(args[++i].split(",")));
            else jars.add(new File(args[i]));
        }
        StandInServer server = new StandInServer(new File("."));
        server.addStandInPlugins(standIns);
        for (File jar : jars) server.loadPlugin(jar);
        server.log("Done. Type `help` for the console lines.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (line.isBlank()) continue;
            String out = server.run(line.trim());
            if (!out.isEmpty()) System.out.println(out);
        }
        server.stop();
        System.exit(0);
    }

    /** Present and enabled, in order, before the plug-in. */
    public void addStandInPlugins(Collection<String> names) {
        for (String name : names) {
            StandInPlugin plugin = new StandInPlugin(this, name.trim());
            pluginManager.plugins.put(plugin.getName(), plugin);
            plugin.onEnable();
            log("Enabled stand-in plug-in " + plugin.getName());
        }
    }

    public JavaPlugin loadPlugin(File jar) throws Exception {
        return loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
    }

    /** Builds the plug-in whose plugin.yml the loader holds, then enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (var yml = loader.getResourceAsStream("plugin.yml")) {
            if (yml == null) throw new IllegalArgumentException("No plugin.yml");
            description = new PluginDescriptionFile(yml);
        }
        log("Loading " + description.getName() + " v" + description.getVersion());
        JavaPlugin.LOADING.set(new JavaPlugin.Loading(description, new File(pluginsFolder, description.getName()), this));
        JavaPlugin plugin;
        try {
            // onLoad is never called in this stub, whereas Bukkit calls it after construction and
            // before enabling.
            plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        } finally {
            JavaPlugin.LOADING.remove();
        }
        pluginManager.plugins.put(description.getName(), plugin);
        description.getCommands().forEach((name, options) -> commands.put(name, new PluginCommand(name, plugin,
            options == null ? null : (String) options.get("permission"), options == null ? null : (String) options.get("usage"))));
        log("Enabling " + description.getName() + " v" + description.getVersion());
        // No PluginEnableEvent is fired here, unlike Bukkit.
        plugin.setEnabled(true);
        scheduler.runPending();
        return plugin;
    }

    /** Runs one console line and the main-thread tasks it queued; returns what the line prints. */
    public String run(String line) {
        String out;
        try {
            out = console.run(line);
        } catch (RuntimeException e) {
            out = "error: " + e;
        }
        scheduler.runPending();
        return out;
    }

    public void stop() {
        // Disables in load order, whereas Bukkit disables plug-ins in reverse order.
        for (Plugin plugin : pluginManager.getPlugins()) {
            log("Disabling " + plugin.getName());
            // Unlike Bukkit, no PluginDisableEvent is fired, and the plug-in's tasks, listeners
            // and services stay registered.
            if (plugin instanceof JavaPlugin java) java.setEnabled(false);
            else plugin.onDisable();
        }
    }

    public void log(String message) {
        logger.info(message);
    }

    /** Runs a command line (without its slash) as this sender: the permission of plugin.yml, then the executor. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split("\\s+");
        // Only the command's own name is looked up; aliases from plugin.yml are never registered
        // here.
        PluginCommand command = commands.get(parts[0].toLowerCase(java.util.Locale.ROOT));
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
            sender.sendMessage("I'm sorry, but you do not have permission to perform this command.");
            return false;
        }
        boolean done = command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        if (!done && command.getUsage() != null) sender.sendMessage(command.getUsage().replace("<command>", parts[0]));
        // Returns the executor's result, where Bukkit returns true whenever the command exists.
        return done;
    }

    public Player join(String name, boolean op) {
        PlayerState state = new PlayerState(this, name, world("world").getSpawnLocation());
        state.setOp(op);
        Player player = (Player) EntityState.create(state);
        players.put(name, state);
        world("world").add(player);
        log(name + " joined the game");
        // Only the join event fires, none of the pre-login or login events Bukkit fires first.
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public StandInWorld world(String name) {
        return worlds.computeIfAbsent(name, n -> new StandInWorld(this, n));
    }

    /** The default of a permission in the enabled plug-ins' plugin.yml, or null when none declares it. */
    String permissionDefault(String node) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            Map<String, Object> permission = plugin.getDescription().getPermissions().get(node);
            if (permission != null && permission.get("default") != null) {
                // Of Bukkit's aliases only notop becomes not op, so spellings such as !op come
                // back as written, and a missing default gives null where Bukkit falls back to op.
                return String.valueOf(permission.get("default")).toLowerCase(java.util.Locale.ROOT).replace("notop", "not op");
            }
        }
        return null;
    }

    /** The value a granted permission gives one of its children, or null. */
    Boolean permissionChild(String parent, String node) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            Map<String, Object> permission = plugin.getDescription().getPermissions().get(parent);
            if (permission != null && permission.get("children") instanceof Map<?, ?> children && children.get(node) instanceof Boolean value) {
                return value;
            }
        }
        return null;
    }

    public PlayerState playerState(String name) {
        PlayerState state = players.get(name);
        if (state == null) throw new IllegalArgumentException("No player " + name);
        return state;
    }

    public StandInScheduler scheduler() { return scheduler; }
    Map<String, PluginCommand> commands() { return commands; }
    Map<NamespacedKey, Recipe> recipes() { return recipes; }
    Collection<StandInWorld> worlds() { return worlds.values(); }

    @Override public String getName() { return "StandIn"; }
    @Override public String getVersion() { return "1.21.11-standin (MC: 1.21.11)"; }
    @Override public boolean getOnlineMode() { return false; }
    @Override public Logger getLogger() { return logger; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().map(p -> (Player) p.entity()).toList();
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.values().stream().filter(p -> p.uuid.equals(id)).map(p -> (Player) p.entity()).findFirst().orElse(null);
    }

    @Override
    public Player getPlayerExact(String name) {
        PlayerState state = players.get(name);
        return state == null ? null : (Player) state.entity();
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        // Gives null for an unknown id, unlike Bukkit, which always returns an OfflinePlayer.
        return getPlayer(id);
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    @Override public StandInPluginManager getPluginManager() { return pluginManager; }
    @Override public StandInServicesManager getServicesManager() { return servicesManager; }
    @Override public StandInScheduler getScheduler() { return scheduler; }
    @Override public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    @Override
    public boolean addRecipe(Recipe recipe) {
        NamespacedKey key = ((org.bukkit.Keyed) recipe).getKey();
        if (recipes.containsKey(key)) return false;
        recipes.put(key, recipe);
        return true;
    }

    @Override public Recipe getRecipe(NamespacedKey key) { return recipes.get(key); }

    @Override
    public BlockData createBlockData(String data) {
        // Any bracketed block states are cut away and lost, while Bukkit parses and keeps them.
        String name = data.replaceFirst("^minecraft:", "").replaceFirst("\\[.*$", "").toUpperCase(java.util.Locale.ROOT);
        return new StandInBlock.Data(Material.valueOf(name));
    }

    Location parseLocation(String world, String x, String y, String z) {
        return new Location(world(world), Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));
    }
}
