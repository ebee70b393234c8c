// Stand-in for the Paper API's org.bukkit.util.io.BukkitObjectInputStream: only what this plug-in and its libraries call.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

/** Reads what BukkitObjectOutputStream wrote, rebuilding each object with its static deserialize(Map). */
public class BukkitObjectInputStream extends ObjectInputStream {
    public BukkitObjectInputStream(InputStream in) throws IOException {
        super(in);
        enableResolveObject(true);
    }

    @Override
    protected Object resolveObject(Object obj) throws IOException {
        if (obj instanceof Wrapper<?> wrapper) {
            try {
                // Paper finds the class from the map, not from wrapper.type.
                return Class.forName(wrapper.type).getMethod("deserialize", Map.class).invoke(null, wrapper.map);
            } catch (ReflectiveOperationException e) {
                throw new IOException("Cannot deserialize " + wrapper.type, e);
            }
        }
        return super.resolveObject(obj);
    }
}
