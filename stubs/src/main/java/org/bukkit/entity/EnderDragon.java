// Stand-in for the Paper API's org.bukkit.entity.EnderDragon: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * The ender dragon.
 */
public interface EnderDragon extends Mob {

    Phase getPhase();

    void setPhase(Phase phase);

    /** What the dragon is doing. */
    enum Phase {
        CIRCLING,
        STRAFING,
        FLY_TO_PORTAL,
        LAND_ON_PORTAL,
        LEAVE_PORTAL,
        BREATH_ATTACK,
        SEARCH_FOR_BREATH_ATTACK_TARGET,
        ROAR_BEFORE_ATTACK,
        CHARGE_PLAYER,
        DYING,
        HOVER
    }
}
