// Stand-in for the Paper API's org.bukkit.entity.ThrowableProjectile: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A thrown projectile that shows an item (egg, snowball, ender pearl).
 */
public interface ThrowableProjectile extends Projectile {

    /** The item this projectile looks like. */
    ItemStack getItem();

    void setItem(ItemStack item);
}
