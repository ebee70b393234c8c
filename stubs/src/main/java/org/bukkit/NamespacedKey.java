// Stand-in for the Paper API's org.bukkit.NamespacedKey: only what this plug-in and its libraries call.
package org.bukkit;

import java.util.Locale;
import java.util.regex.Pattern;
import net.kyori.adventure.key.Key;
import org.bukkit.plugin.Plugin;

public final class NamespacedKey implements Key {
    public static final String MINECRAFT = "minecraft";
    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9._-]+");
    private static final Pattern KEY = Pattern.compile("[a-z0-9/._-]+");
    private final String namespace;
    private final String key;

    /**
     * Only the two patterns are checked here, whereas Bukkit also rejects a key whose full
     * namespace:key string is 256 characters or longer.
     */
    public NamespacedKey(String namespace, String key) {
        if (!NAMESPACE.matcher(namespace).matches()) throw new IllegalArgumentException("Invalid namespace: " + namespace);
        if (!KEY.matcher(key).matches()) throw new IllegalArgumentException("Invalid key: " + key);
        this.namespace = namespace;
        this.key = key;
    }

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key.toLowerCase(Locale.ROOT));
    }

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey(MINECRAFT, key);
    }

    /** "ns:key" or "key" (read as minecraft:key); null when it isn't a valid key. */
    public static NamespacedKey fromString(String string) {
        // A null or empty string gives null in this stub, whereas Bukkit throws
        // IllegalArgumentException.
        if (string == null || string.isEmpty()) return null;
        String[] parts = string.split(":", -1);
        try {
            if (parts.length == 1) return minecraft(parts[0]);
            if (parts.length == 2) return new NamespacedKey(parts[0].isEmpty() ? MINECRAFT : parts[0], parts[1]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    public String getNamespace() { return namespace; }
    public String getKey() { return key; }
    @Override public String namespace() { return namespace; }
    @Override public String value() { return key; }
    @Override public String asString() { return namespace + ":" + key; }
    @Override public String toString() { return asString(); }
    @Override public int hashCode() { return asString().hashCode(); }
    @Override public boolean equals(Object o) {
        return o instanceof Key k && namespace.equals(k.namespace()) && key.equals(k.value());
    }
}
