// Stand-in for the Paper API's org.bukkit.entity.Mule: the plug-in calls no members of its own on it;
// it is here for the type and its place in the hierarchy.
package org.bukkit.entity;

/**
 * A mule.
 */
public interface Mule extends ChestedHorse {
}
