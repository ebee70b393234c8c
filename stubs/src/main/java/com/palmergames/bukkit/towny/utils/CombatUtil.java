// Stand-in for Towny's com.palmergames.bukkit.towny.utils.CombatUtil: only the members this plug-in calls.
package com.palmergames.bukkit.towny.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * Damage is prevented inside named boxes (standing in for protected towns), defined from the
 * console.
 */
public final class CombatUtil {

    /** name -> {minX, minY, minZ, maxX, maxY, maxZ} */
    private static final Map<String, double[]> AREAS = new LinkedHashMap<>();
    /** name -> world name */
    private static final Map<String, String> WORLDS = new LinkedHashMap<>();

    private CombatUtil() {
    }

    /**
     * HOOK: defines (or redefines) an area where damage is prevented, as the box between two
     * corners, given in any order, both included.
     */
    public static void preventDamageIn(String name, String worldName, double x1, double y1, double z1, double x2, double y2, double z2) {
        AREAS.put(name, new double[] {
                Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)});
        WORLDS.put(name, worldName);
    }

    /** HOOK: no areas, as when a stand-in server starts. */
    public static void clearAreas() {
        AREAS.clear();
        WORLDS.clear();
    }

    /** Whether Towny would prevent this damage: true when the defender stands in such an area. */
    public static boolean preventDamageCall(Entity attacker, Entity defender, DamageCause cause) {
        // This stub looks only at where the defender stands and ignores attacker and cause, unlike
        // Towny, which weighs both.
        Location at = defender.getLocation();
        for (Map.Entry<String, double[]> area : AREAS.entrySet()) {
            double[] box = area.getValue();
            if (WORLDS.get(area.getKey()).equals(at.getWorld().getName())
                    && at.getX() >= box[0] && at.getY() >= box[1] && at.getZ() >= box[2]
                    && at.getX() <= box[3] && at.getY() <= box[4] && at.getZ() <= box[5]) {
                return true;
            }
        }
        return false;
    }
}
