// Stand-in for the Paper API's org.bukkit.permissions.Permissible: only what this plug-in and its libraries call.
package org.bukkit.permissions;

public interface Permissible {
    boolean hasPermission(String name);
    void setOp(boolean value);
}
