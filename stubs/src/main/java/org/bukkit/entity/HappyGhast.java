// Stand-in for the Paper API's org.bukkit.entity.HappyGhast: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * A happy ghast.
 */
public interface HappyGhast extends Animals {
}
