// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    /**
     * Keeps the stack itself and ignores level, owner and seed, where Minecraft resolves the
     * item's models.
     */
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext,
                                 Level level, ItemOwner owner, int seed) {
        state.item = stack.isEmpty() ? null : stack;
        state.displayContext = displayContext;
    }
}
