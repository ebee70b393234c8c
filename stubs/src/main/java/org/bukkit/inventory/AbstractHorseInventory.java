// Stand-in for the Paper API's org.bukkit.inventory.AbstractHorseInventory: only what this plug-in and its libraries call.
package org.bukkit.inventory;

public interface AbstractHorseInventory extends Inventory {
    ItemStack getSaddle();
    void setSaddle(ItemStack stack);
}
