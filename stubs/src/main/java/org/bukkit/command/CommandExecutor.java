// Stand-in for the Paper API's org.bukkit.command.CommandExecutor: only what this plug-in and its libraries call.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
