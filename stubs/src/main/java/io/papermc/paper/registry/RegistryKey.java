// Stand-in for the Paper API's io.papermc.paper.registry.RegistryKey: only what this plug-in and its libraries call.
package io.papermc.paper.registry;

import net.kyori.adventure.key.Key;
import org.bukkit.Sound;
import org.bukkit.entity.Cat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Frog;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.ZombieNautilus;

/** Names a registry and the interface of its values. */
public final class RegistryKey<T> {
    public static final RegistryKey<Sound> SOUND_EVENT = new RegistryKey<>("sound_event", Sound.class);
    public static final RegistryKey<Cat.Type> CAT_VARIANT = new RegistryKey<>("cat_variant", Cat.Type.class);
    public static final RegistryKey<Cow.Variant> COW_VARIANT = new RegistryKey<>("cow_variant", Cow.Variant.class);
    public static final RegistryKey<Pig.Variant> PIG_VARIANT = new RegistryKey<>("pig_variant", Pig.Variant.class);
    public static final RegistryKey<Chicken.Variant> CHICKEN_VARIANT = new RegistryKey<>("chicken_variant", Chicken.Variant.class);
    public static final RegistryKey<Frog.Variant> FROG_VARIANT = new RegistryKey<>("frog_variant", Frog.Variant.class);
    public static final RegistryKey<Wolf.Variant> WOLF_VARIANT = new RegistryKey<>("wolf_variant", Wolf.Variant.class);
    public static final RegistryKey<ZombieNautilus.Variant> ZOMBIE_NAUTILUS_VARIANT =
        new RegistryKey<>("zombie_nautilus_variant", ZombieNautilus.Variant.class);
    public static final RegistryKey<Villager.Profession> VILLAGER_PROFESSION = new RegistryKey<>("villager_profession", Villager.Profession.class);
    public static final RegistryKey<Villager.Type> VILLAGER_TYPE = new RegistryKey<>("villager_type", Villager.Type.class);

    /**
     * Keys in this stub carry a bare name and the value interface; in Paper, RegistryKey is an
     * interface that is Keyed and gives a namespaced key.
     */
    private final String name;
    private final Class<T> valueType;

    private RegistryKey(String name, Class<T> valueType) {
        this.name = name;
        this.valueType = valueType;
    }

    public String name() { return name; }
    public Class<T> valueType() { return valueType; }

    public TypedKey<T> typedKey(Key key) {
        return new TypedKey<>(key, this);
    }
}
