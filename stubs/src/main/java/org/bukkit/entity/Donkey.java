// Stand-in for the Paper API's org.bukkit.entity.Donkey: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * A donkey.
 */
public interface Donkey extends ChestedHorse {
}
