// Stand-in for the Paper API's org.bukkit.persistence.PersistentDataHolder: only what this plug-in and its libraries call.
package org.bukkit.persistence;

public interface PersistentDataHolder {
    PersistentDataContainer getPersistentDataContainer();
}
