// Stand-in for the Paper API's org.bukkit.util.io.Wrapper: only what this plug-in and its libraries call.
package org.bukkit.util.io;

import java.io.Serializable;
import java.util.Map;

/** Carries a ConfigurationSerializable through Java serialization as its class name and map. */
public final class Wrapper<T extends Map<String, ?> & Serializable> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Paper's Wrapper has no such field.
     */
    public final String type;
    public final T map;

    public Wrapper(String type, T map) {
        this.type = type;
        this.map = map;
    }
}
