// Stand-in for the Paper API's org.bukkit.entity.Silverfish: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * A silverfish.
 */
public interface Silverfish extends Monster {
}
