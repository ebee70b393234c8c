// Stand-in for the Paper API's org.bukkit.util.io.BukkitObjectOutputStream: only what this plug-in and its libraries call.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

/** Writes ConfigurationSerializable objects (items, locations) as their serialized maps. */
public class BukkitObjectOutputStream extends ObjectOutputStream {
    public BukkitObjectOutputStream(OutputStream out) throws IOException {
        super(out);
        enableReplaceObject(true);
    }

    @Override
    protected Object replaceObject(Object obj) throws IOException {
        if (obj instanceof ConfigurationSerializable cs && !(obj instanceof Serializable)) {
            // Unlike Paper, the map gets no "==" class entry here.
            return new Wrapper<>(obj.getClass().getName(), new HashMap<>(cs.serialize()));
        }
        return super.replaceObject(obj);
    }
}
