// Stand-in for the Paper API's io.papermc.paper.registry.TypedKey: only what this plug-in and its libraries call.
package io.papermc.paper.registry;

import net.kyori.adventure.key.Key;

public final class TypedKey<T> {
    private final Key key;
    private final RegistryKey<T> registryKey;

    TypedKey(Key key, RegistryKey<T> registryKey) {
        this.key = key;
        this.registryKey = registryKey;
    }

    public Key key() { return key; }
    public RegistryKey<T> registryKey() { return registryKey; }
}
