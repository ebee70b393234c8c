// Stand-in for the Paper API's org.bukkit.entity.Mob: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * A mob: a living entity with AI (not a player).
 */
public interface Mob extends LivingEntity {
}
