// Stand-in for the Paper API's org.bukkit.inventory.EntityEquipment: only what this plug-in and its libraries call.
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack getItemInMainHand();
    void setItemInMainHand(ItemStack item);
    ItemStack getItem(EquipmentSlot slot);
    void setItem(EquipmentSlot slot, ItemStack item);
}
