// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Always places above the clicked block, ignoring the face hit and Minecraft's placement
        // checks.
        BlockPos pos = context.getClickedPos().above();
        if (!level.isClientSide()) {
            ItemStack stack = context.getItemInHand();
            level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
            block.setPlacedBy(level, pos, level.getBlockState(pos), context.getPlayer(), stack);
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
