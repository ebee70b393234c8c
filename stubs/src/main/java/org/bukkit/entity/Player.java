// Stand-in for the Paper API's org.bukkit.entity.Player: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

/**
 * A player who is online.
 */
public interface Player extends HumanEntity, OfflinePlayer {
}
