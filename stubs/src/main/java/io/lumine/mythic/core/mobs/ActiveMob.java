// Stand-in for MythicMobs' io.lumine.mythic.core.mobs.ActiveMob: only the members this plug-in calls.
package io.lumine.mythic.core.mobs;

import io.lumine.mythic.api.adapters.AbstractEntity;
import io.lumine.mythic.api.mobs.MythicMob;
import java.util.UUID;
import org.bukkit.entity.Entity;

/**
 * One spawned mob of a MythicMobs type.
 */
public class ActiveMob {

    private final MythicMob type;
    private final Entity entity;

    ActiveMob(MythicMob type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public MythicMob getType() {
        return type;
    }

    public AbstractEntity getEntity() {
        return () -> entity;
    }

    public UUID getUniqueId() {
        return entity.getUniqueId();
    }
}
