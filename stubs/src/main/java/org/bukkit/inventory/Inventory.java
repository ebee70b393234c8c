// Stand-in for the Paper API's org.bukkit.inventory.Inventory: only what this plug-in and its libraries call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    int getSize();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    ItemStack[] getContents();
    boolean isEmpty();
    /** Stacks onto similar items, then into empty slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    /** Removes the given amounts of similar items; returns what could not be removed. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);
    boolean containsAtLeast(ItemStack item, int amount);
}
