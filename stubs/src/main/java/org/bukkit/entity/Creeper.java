// Stand-in for the Paper API's org.bukkit.entity.Creeper: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A creeper.
 */
public interface Creeper extends Monster {

    int getExplosionRadius();

    void setExplosionRadius(int explosionRadius);

    int getFuseTicks();

    void setFuseTicks(int fuseTicks);

    int getMaxFuseTicks();

    void setMaxFuseTicks(int maxFuseTicks);

    boolean isPowered();

    void setPowered(boolean powered);
}
