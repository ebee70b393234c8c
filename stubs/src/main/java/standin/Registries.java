// Stand-in for the server's registries (Paper's RegistryAccess): the sound events, mob variants and
// villager professions/types this plug-in looks up, each value a key-holding proxy of its interface.
package standin;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;

public final class Registries implements RegistryAccess {
    public static final Registries INSTANCE = new Registries();

    private static final List<String> VARIANTS = List.of("temperate", "warm", "cold");
    private static final Map<String, List<String>> KEYS = Map.of(
        "sound_event", List.of("entity.ender_dragon.flap", "item.bottle.fill_dragonbreath", "entity.llama.eat",
            "entity.chicken.egg", "entity.egg.throw", "entity.experience_orb.pickup", "entity.player.levelup",
            "entity.item.pickup", "entity.generic.explode", "block.note_block.pling", "ui.button.click",
            "entity.villager.yes", "entity.villager.no", "entity.enderman.teleport", "block.beacon.activate"),
        "cat_variant", List.of("all_black", "black", "british_shorthair", "calico", "jellie", "persian", "ragdoll", "red",
            "siamese", "tabby", "white"),
        "cow_variant", VARIANTS,
        "pig_variant", VARIANTS,
        "chicken_variant", VARIANTS,
        "frog_variant", VARIANTS,
        "wolf_variant", List.of("pale", "ashen", "black", "chestnut", "rusty", "snowy", "spotted", "striped", "woods"),
        "zombie_nautilus_variant", List.of("temperate", "warm"),
        "villager_profession", List.of("none", "armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman",
            "fletcher", "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith"),
        "villager_type", List.of("desert", "jungle", "plains", "savanna", "snow", "swamp", "taiga"));

    private final Map<String, Registry<?>> registries = new LinkedHashMap<>();

    private Registries() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Keyed> Registry<T> getRegistry(RegistryKey<T> key) {
        // Not computeIfAbsent: building the first registry initializes Registry, whose own fields ask for registries.
        Registry<?> registry = registries.get(key.name());
        if (registry == null) {
            registry = new MapRegistry<>(key);
            registries.put(key.name(), registry);
        }
        return (Registry<T>) registry;
    }

    /** The first value of the registry whose values are of this interface, or null for any other type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object first(Class<?> valueType) {
        for (java.lang.reflect.Field field : RegistryKey.class.getFields()) {
            try {
                RegistryKey<?> key = (RegistryKey<?>) field.get(null);
                if (key.valueType() == valueType) return getRegistry((RegistryKey) key).iterator().next();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** A registry whose values are built once from its key list. */
    private static final class MapRegistry<T extends Keyed> implements Registry<T> {
        private final Map<NamespacedKey, T> values = new LinkedHashMap<>();

        MapRegistry(RegistryKey<T> registryKey) {
            // Only the registries and keys listed in KEYS exist here, where a server registry
            // holds every registered value.
            for (String name : KEYS.get(registryKey.name())) {
                NamespacedKey key = NamespacedKey.minecraft(name);
                values.put(key, registryKey.valueType().cast(Proxy.newProxyInstance(Registries.class.getClassLoader(),
                    new Class<?>[] {registryKey.valueType()}, (proxy, method, args) -> switch (method.getName()) {
                        case "getKey" -> key;
                        // Reads like an old enum constant: FARMER for minecraft:farmer.
                        case "toString", "name" -> name.toUpperCase(Locale.ROOT);
                        case "hashCode" -> key.hashCode();
                        case "equals" -> proxy == args[0];
                        // Any other call on a value throws UnsupportedOperationException here,
                        // where the server's value would answer it.
                        default -> throw new UnsupportedOperationException(method.getName());
                    })));
            }
        }

        @Override
        public T get(NamespacedKey key) {
            return values.get(key);
        }

        @Override
        public Iterator<T> iterator() {
            return values.values().iterator();
        }
    }
}
