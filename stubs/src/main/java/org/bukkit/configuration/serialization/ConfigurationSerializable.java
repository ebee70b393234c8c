// Stand-in for the Paper API's org.bukkit.configuration.serialization.ConfigurationSerializable: only what this plug-in and its libraries call.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
