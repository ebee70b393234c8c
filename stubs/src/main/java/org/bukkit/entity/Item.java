// Stand-in for the Paper API's org.bukkit.entity.Item: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A dropped item lying in the world.
 */
public interface Item extends Entity {

    ItemStack getItemStack();

    void setItemStack(ItemStack itemStack);
}
