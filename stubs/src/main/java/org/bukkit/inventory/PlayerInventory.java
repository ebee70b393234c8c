// Stand-in for the Paper API's org.bukkit.inventory.PlayerInventory: only what this plug-in and its libraries call.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();
    void setItemInMainHand(ItemStack item);
    ItemStack getItemInOffHand();
    void setItemInOffHand(ItemStack item);
    void setHeldItemSlot(int slot);
}
