// Stand-in for the Paper API's org.bukkit.event.player.PlayerEvent: only what this plug-in and its libraries call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    protected Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public final Player getPlayer() { return player; }
}
