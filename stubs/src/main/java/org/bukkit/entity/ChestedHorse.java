// Stand-in for the Paper API's org.bukkit.entity.ChestedHorse: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A horse-like animal that can carry a chest.
 */
public interface ChestedHorse extends AbstractHorse {

    boolean isCarryingChest();

    void setCarryingChest(boolean carryingChest);
}
