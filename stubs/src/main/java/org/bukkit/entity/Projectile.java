// Stand-in for the Paper API's org.bukkit.entity.Projectile: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/**
 * A projectile.
 */
public interface Projectile extends Entity {

    /** Who launched it, or null. */
    ProjectileSource getShooter();

    void setShooter(ProjectileSource source);
}
