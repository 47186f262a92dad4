// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HopperBlock extends Block implements EntityBlock {
    public HopperBlock(Properties properties) { super(properties); }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new Entity(pos, state); }

    public static class Entity extends BlockEntity implements Container {
        private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(5, ItemStack.EMPTY));

        /**
         * Passes a null type, so getType gives null, unlike Minecraft's hopper entity.
         */
        public Entity(BlockPos pos, BlockState state) { super(null, pos, state); }

        @Override public List<ItemStack> getItems() { return items; }
    }
}
