// Stand-in for the Paper API's org.bukkit.entity.Wither: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A wither.
 */
public interface Wither extends Monster {

    int getInvulnerableTicks();

    void setInvulnerableTicks(int invulnerableTicks);
}
