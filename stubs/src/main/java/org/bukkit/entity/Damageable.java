// Stand-in for the Paper API's org.bukkit.entity.Damageable: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An entity that has health.
 */
public interface Damageable extends Entity {

    double getHealth();

    void setHealth(double health);
}
