// Stand-in for the Paper API's org.bukkit.entity.Warden: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A warden.
 */
public interface Warden extends Monster {

    /** The anger toward the given entity, 0 to 150. */
    int getAnger(Entity entity);

    void setAnger(Entity entity, int anger);
}
