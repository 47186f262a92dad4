// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    private int selected;

    @Override public List<ItemStack> getItems() { return items; }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }

    /**
     * Merges by item alone, and when slots 0 to 35 are full the leftover stays in the stack, where
     * Minecraft drops it.
     */
    public void placeItemBackInInventory(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack slot = getItem(i);
            if (!slot.is(stack.getItem())) continue;
            int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
            slot.setCount(slot.getCount() + moved);
            stack.shrink(moved);
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (!getItem(i).isEmpty()) continue;
            setItem(i, stack.copy());
            stack.setCount(0);
        }
    }
}
