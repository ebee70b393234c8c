// Stand-in for Paper's entity equipment: one item per slot.
package standin;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public final class SimpleEquipment implements EntityEquipment {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    @Override public ItemStack getItemInMainHand() { return getItem(EquipmentSlot.HAND); }
    @Override public void setItemInMainHand(ItemStack item) { setItem(EquipmentSlot.HAND, item); }

    @Override
    public ItemStack getItem(EquipmentSlot slot) {
        ItemStack item = items.get(slot);
        return item == null || item.isEmpty() ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override
    public void setItem(EquipmentSlot slot, ItemStack item) {
        // Keeps the passed stack itself, not a copy as the server does.
        items.put(slot, item);
    }
}
