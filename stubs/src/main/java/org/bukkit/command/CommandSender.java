// Stand-in for the Paper API's org.bukkit.command.CommandSender: only what this plug-in and its libraries call.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;
import org.bukkit.Server;
import org.bukkit.permissions.Permissible;

public interface CommandSender extends Audience, Permissible {
    void sendMessage(String message);
    String getName();
    Server getServer();
}
