// Stand-in for the Paper API's org.bukkit.entity.WitherSkeleton: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * A wither skeleton.
 */
public interface WitherSkeleton extends Monster {
}
