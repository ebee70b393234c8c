// Stand-in for the Paper API's org.bukkit.Sound: only what this plug-in and its libraries call.
package org.bukkit;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

/** A sound event, a value of the SOUND_EVENT registry. */
public interface Sound extends Keyed {
    /** Old-style name such as ENTITY_LLAMA_EAT; throws on an unknown one. */
    @Deprecated
    static Sound valueOf(String name) {
        for (Sound sound : RegistryAccess.registryAccess().getRegistry(RegistryKey.SOUND_EVENT)) {
            if (sound.getKey().getKey().replace('.', '_').equalsIgnoreCase(name)) return sound;
        }
        throw new IllegalArgumentException("No sound " + name);
    }
}
