// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface Container {
    List<ItemStack> getItems();

    default int getContainerSize() { return getItems().size(); }
    default ItemStack getItem(int slot) { return getItems().get(slot); }
    default void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
}
