package com.daldador;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The Leaf Rake.
 *
 * Raking:  click LEAF LITTER with this item → takes up all its pieces into the Garbage Cans in the
 *                                             player's inventory; what doesn't fit is given back
 *                                             as leaf litter.
 *
 * Each raked block costs 1 durability. The rake can be stored in a Garbage Can block (see
 * GarbageCanBlock), which keeps its damage.
 */
public class DaldaDorItem extends Item {

    public DaldaDorItem(Item.Properties properties) {
        super(properties);
    }

    // ── Right-click ON a block: rake up leaf litter ──────────────

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        // PASS on anything else lets the click fall through to the block's own use.
        if (!state.is(Blocks.LEAF_LITTER)) return InteractionResult.PASS;

        // The client side only returns SUCCESS and changes nothing, so cans, inventory, block and
        // durability stay as they were.
        if (!level.isClientSide()) {
            Player player = context.getPlayer();
            // The whole block at once: all of its pieces, 1 to 4.
            int pieces = state.getValue(BlockStateProperties.SEGMENT_AMOUNT);
            int leftover = DaldaDorMod.depositIntoCans(player, pieces);
            // What the cans can't hold goes to the inventory, so no raked leaf is lost.
            DaldaDorMod.giveLeaves(player, leftover);
            // The block is removed before the rake takes damage, so the litter is gone even if
            // this hit uses up the rake.
            level.removeBlock(pos, false);
            // The cost is 1 per block whatever its piece count, so raking a 4-piece block costs
            // the same as a 1-piece one.
            context.getItemInHand().hurtAndBreak(1, player, context.getHand());
        }
        // SUCCESS on both sides, like the can block, so the client swings the hand while only the
        // server changes state.
        return InteractionResult.SUCCESS;
    }
}
