// Stand-in for the Paper API's org.bukkit.entity.Endermite: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * An endermite.
 */
public interface Endermite extends Monster {
}
