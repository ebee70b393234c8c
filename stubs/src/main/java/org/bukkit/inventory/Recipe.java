// Stand-in for the Paper API's org.bukkit.inventory.Recipe: only what this plug-in and its libraries call.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
