package fyi.sugar.mobstoeggs.data;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Pairs each listed entity type with its spawn egg material for mobs whose egg material name
 * differs from the entity type name.
 */
public enum OddNames {

    //disconnects mobs that need custom actions taken upon them from mobs that use default functions
    PIG_ZOMBIE(EntityType.ZOMBIFIED_PIGLIN, Material.ZOMBIFIED_PIGLIN_SPAWN_EGG),
    MOOSHROOM(EntityType.MOOSHROOM, Material.MOOSHROOM_SPAWN_EGG);

    private EntityType entityType;
    private Material entityMaterial;

    OddNames(EntityType type, Material entityMaterial) {
        this.entityType = type;
        this.entityMaterial = entityMaterial;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public Material getEntityMaterial() {
        return entityMaterial;
    }
}
