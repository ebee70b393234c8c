// Stand-in for the Paper API's org.bukkit.entity.Breedable: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * An ageable mob that can breed.
 */
public interface Breedable extends Ageable {
}
