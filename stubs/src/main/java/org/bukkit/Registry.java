// Stand-in for the Paper API's org.bukkit.Registry: only what this plug-in and its libraries call.
package org.bukkit;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;
import java.util.NoSuchElementException;
import net.kyori.adventure.key.Key;
import org.bukkit.entity.Villager;

public interface Registry<T extends Keyed> extends Iterable<T> {
    Registry<Villager.Profession> VILLAGER_PROFESSION = RegistryAccess.registryAccess().getRegistry(RegistryKey.VILLAGER_PROFESSION);
    Registry<Villager.Type> VILLAGER_TYPE = RegistryAccess.registryAccess().getRegistry(RegistryKey.VILLAGER_TYPE);

    /** Null when the key isn't registered. */
    T get(NamespacedKey key);

    default T getOrThrow(Key key) {
        T value = get(new NamespacedKey(key.namespace(), key.value()));
        if (value == null) throw new NoSuchElementException("No value for " + key.asString() + " in registry");
        return value;
    }

    default T getOrThrow(TypedKey<T> key) {
        return getOrThrow(key.key());
    }
}
