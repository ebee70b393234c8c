// Stand-in for the Paper API's org.bukkit.entity.LivingEntity: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.attribute.Attributable;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A living entity: mobs and players.
 */
public interface LivingEntity extends Entity, Attributable, Damageable, ProjectileSource {

    EntityEquipment getEquipment();

    boolean isLeashed();

    boolean isInvisible();

    void setInvisible(boolean invisible);

    boolean hasAI();

    void setAI(boolean ai);
}
