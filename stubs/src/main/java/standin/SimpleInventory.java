// Stand-in for Paper's inventories: a player's (36 slots, the held one the main hand, plus the off hand)
// and a horse's (its slots, the saddle in slot 0). An item whose amount drops to 0 leaves its slot empty.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.inventory.AbstractHorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class SimpleInventory implements PlayerInventory, AbstractHorseInventory {
    private static final int OFF_HAND = 36;
    private final ItemStack[] slots;
    private int heldSlot;

    public SimpleInventory(int size) {
        slots = new ItemStack[size];
    }

    /** The stack in a slot, the same object callers may change, or null when empty. */
    private ItemStack slot(int index) {
        ItemStack item = slots[index];
        if (item != null && item.isEmpty()) slots[index] = item = null;
        return item;
    }

    /**
     * Caps at 36, so a player's off hand stays out of addItem; a server player inventory reports
     * 41 slots with armor and off hand.
     */
    @Override public int getSize() { return Math.min(slots.length, OFF_HAND); }

    @Override
    public ItemStack getItem(int index) {
        return slot(index);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Stores the passed stack itself, so later changes to it show in the slot; the server
        // stores a copy.
        slots[index] = item == null || item.isEmpty() ? null : item;
    }

    @Override
    public ItemStack[] getContents() {
        for (int i = 0; i < slots.length; i++) slot(i);
        return Arrays.copyOf(slots, slots.length);
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < slots.length; i++) if (slot(i) != null) return false;
        return true;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int s = 0; s < getSize() && amount > 0; s++) {
                ItemStack here = slot(s);
                if (here != null && here.isSimilar(items[i])) {
                    int moved = Math.max(Math.min(amount, here.getMaxStackSize() - here.getAmount()), 0);
                    here.setAmount(here.getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int s = 0; s < getSize() && amount > 0; s++) {
                if (slot(s) == null) {
                    slots[s] = withAmount(items[i], Math.min(amount, items[i].getMaxStackSize()));
                    amount -= slots[s].getAmount();
                }
            }
            if (amount > 0) left.put(i, withAmount(items[i], amount));
        }
        return left;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int s = 0; s < slots.length && amount > 0; s++) {
                ItemStack here = slot(s);
                if (here != null && here.isSimilar(items[i])) {
                    int taken = Math.min(amount, here.getAmount());
                    here.setAmount(here.getAmount() - taken);
                    amount -= taken;
                    slot(s);
                }
            }
            if (amount > 0) left.put(i, withAmount(items[i], amount));
        }
        return left;
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (int s = 0; s < slots.length; s++) {
            ItemStack here = slot(s);
            if (here != null && here.isSimilar(item)) found += here.getAmount();
        }
        return found >= amount;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }

    private ItemStack orAir(ItemStack item) {
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override public ItemStack getItemInMainHand() { return orAir(slot(heldSlot)); }
    @Override public void setItemInMainHand(ItemStack item) { setItem(heldSlot, item); }
    @Override public ItemStack getItemInOffHand() { return orAir(slot(OFF_HAND)); }
    @Override public void setItemInOffHand(ItemStack item) { setItem(OFF_HAND, item); }
    /**
     * Takes any index here; the server throws IllegalArgumentException for a slot outside 0 to 8.
     */
    @Override public void setHeldItemSlot(int slot) { heldSlot = slot; }
    @Override public ItemStack getSaddle() { return slot(0); }
    @Override public void setSaddle(ItemStack stack) { setItem(0, stack); }
}
