// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of());
    public static final Block COMPOSTER = new ComposterBlock(Properties.of());
    public static final Block HOPPER = new HopperBlock(Properties.of());
    public static final Block LEAF_LITTER = new Block(Properties.of()) {
        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(BlockStateProperties.SEGMENT_AMOUNT);
        }
    };

    static {
        // Only leaf litter gets an item, so asItem on the composter and hopper gives null.
        new BlockItem(LEAF_LITTER, new Item.Properties());
    }
}
