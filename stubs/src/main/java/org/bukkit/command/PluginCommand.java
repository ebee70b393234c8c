// Stand-in for the Paper API's org.bukkit.command.PluginCommand: only what this plug-in and its libraries call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owner;
    private final String permission;
    private final String usage;
    /**
     * Null until set here, whereas Paper uses the owning plugin while none is set.
     */
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner, String permission, String usage) {
        super(name);
        this.owner = owner;
        this.permission = permission;
        this.usage = usage;
    }

    public Plugin getPlugin() { return owner; }
    public String getPermission() { return permission; }
    public String getUsage() { return usage; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
