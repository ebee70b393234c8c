// Stand-in for the Paper API's org.bukkit.command.ConsoleCommandSender: only what this plug-in and its libraries call.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
