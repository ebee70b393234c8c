// Stand-in for the Paper API's io.papermc.paper.registry.RegistryAccess: only what this plug-in and its libraries call.
package io.papermc.paper.registry;

import org.bukkit.Keyed;
import org.bukkit.Registry;

public interface RegistryAccess {
    static RegistryAccess registryAccess() {
        return standin.Registries.INSTANCE;
    }

    <T extends Keyed> Registry<T> getRegistry(RegistryKey<T> key);
}
