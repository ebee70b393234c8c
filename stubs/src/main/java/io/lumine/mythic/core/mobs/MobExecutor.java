// Stand-in for MythicMobs' io.lumine.mythic.core.mobs.MobExecutor: only the members this plug-in calls.
package io.lumine.mythic.core.mobs;

import io.lumine.mythic.api.mobs.MythicMob;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * The mob types (defined from the console, each on a vanilla base type) and the mobs spawned
 * from them.
 */
public class MobExecutor {

    private final Map<String, Type> types = new HashMap<>();
    private final Map<UUID, ActiveMob> activeMobs = new HashMap<>();

    /** HOOK: no types and no active mobs, as when a stand-in server starts. */
    public void clear() {
        types.clear();
        activeMobs.clear();
    }

    /** HOOK: defines (or redefines) a mob type spawning as the given vanilla entity type. */
    public void define(String internalName, EntityType baseType) {
        types.put(internalName, new Type(internalName, baseType));
    }

    public boolean isMythicMob(Entity entity) {
        return activeMobs.containsKey(entity.getUniqueId());
    }

    public Optional<ActiveMob> getActiveMob(UUID uuid) {
        return Optional.ofNullable(activeMobs.get(uuid));
    }

    public Optional<MythicMob> getMythicMob(String internalName) {
        return Optional.ofNullable(types.get(internalName));
    }

    /** Spawns a mob of this type at the location; null when the type is unknown. */
    public ActiveMob spawnMob(String internalName, Location location) {
        Type type = types.get(internalName);
        if (type == null) {
            return null;
        }
        Entity entity = location.getWorld().spawnEntity(location, type.baseType);
        ActiveMob mob = new ActiveMob(type, entity);
        // Mobs stay registered here after their entity dies or is removed, unlike MythicMobs,
        // which unregisters them.
        activeMobs.put(entity.getUniqueId(), mob);
        return mob;
    }

    private static final class Type implements MythicMob {
        private final String internalName;
        private final EntityType baseType;

        Type(String internalName, EntityType baseType) {
            this.internalName = internalName;
            this.baseType = baseType;
        }

        @Override
        public String getInternalName() {
            return internalName;
        }
    }
}
