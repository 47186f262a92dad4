/*
 * Runs the Garbage Can block, which can hold one Leaf Rake and shows how full it is. Using the
 * rake on a can with no rake copies one rake into the block entity, sets HAS_RAKE and takes it
 * from the hand. Using the rake, or an empty hand, on a can that holds one goes through
 * retrieveRake, which hands back the saved stack. On placement the leaf count from the item moves
 * into the block entity and sets FILL_LEVEL. HAS_RAKE and the block entity's storedRake are meant
 * to change together, and only the server changes them.
 */
package com.daldador;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Leaf Rake Garbage Can.
 *
 * Interaction modes:
 *  1. Click with Leaf Rake (no rake stored) → store the rake in the block
 *  2. Click with Leaf Rake or empty hand (rake stored) → retrieve the rake
 *  3. Right-click anything else              → PASS (lets composter/hopper handle)
 *
 * Leaf handling is done entirely via composter/hopper interaction (in GarbageCanItem)
 * so we don't intercept leaf litter here.
 *
 * FILL_LEVEL (0-4) is purely cosmetic: shows how "loaded" the can looks.
 */
public class GarbageCanBlock extends Block implements EntityBlock {

    /**
     * HAS_RAKE decides both retrieval and whether the renderer draws a rake; FILL_LEVEL covers
     * exactly the 0..4 outputs of storedToFillLevel.
     */
    public static final BooleanProperty HAS_RAKE  = BooleanProperty.create("has_rake");
    public static final IntegerProperty FILL_LEVEL = IntegerProperty.create("fill_level", 0, 4);

    public GarbageCanBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties must also be added in createBlockStateDefinition, since setValue throws
        // for a property the state does not have.
        registerDefaultState(stateDefinition.any()
                .setValue(HAS_RAKE, false)
                .setValue(FILL_LEVEL, 0));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GarbageCanBlockEntity(pos, state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HAS_RAKE, FILL_LEVEL);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state,
                             LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Server only; the block entity and the new block state reach clients by normal syncing.
        if (level.isClientSide()) return;
        // A can item with no component, or with zero, keeps the block entity default of 0 leaves
        // and fill level 0.
        int stored = stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0);
        if (stored <= 0) return;
        if (level.getBlockEntity(pos) instanceof GarbageCanBlockEntity be) {
            be.storedLeaves = stored;
            be.setChanged();
            // Builds on the state passed in, so HAS_RAKE stays false; for example 100 stored
            // leaves gives fill level 3.
            level.setBlock(pos, state.setValue(FILL_LEVEL, storedToFillLevel(stored)), Block.UPDATE_ALL);
        }
    }

    // ── Interaction ───────────────────────────────────────────────

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                           BlockPos pos, Player player, InteractionHand hand,
                                           BlockHitResult hit) {
        // Read from the block state, not the block entity, so this also works on the client side.
        boolean hasRake = state.getValue(HAS_RAKE);

        // Any rake click returns SUCCESS, so a rake never falls through to placement or other
        // handling.
        if (stack.getItem() == DaldaDorMod.LEAF_RAKE) {
            if (hasRake) {
                return retrieveRake(state, level, pos, player);
            }
            // Store the rake
            if (!level.isClientSide()) {
                if (level.getBlockEntity(pos) instanceof GarbageCanBlockEntity be) {
                    // copyWithCount keeps the rake's damage and other components, so retrieval
                    // returns the same durability.
                    be.storedRake = stack.copyWithCount(1);
                    be.setChanged();
                }
                level.setBlock(pos, state.setValue(HAS_RAKE, true), Block.UPDATE_ALL);
                // The stack shrinks only after the block is marked, so the rake is never both in
                // hand and in the can.
                stack.shrink(1);
                level.playSound(null, pos, SoundEvents.ITEM_FRAME_PLACE,
                        SoundSource.BLOCKS, 0.8f, 0.9f);
            }
            return InteractionResult.SUCCESS;
        }

        // Empty hand with rake stored → retrieve
        if (stack.isEmpty() && hasRake) {
            // Same result as useWithoutItem for an empty main hand.
            return retrieveRake(state, level, pos, player);
        }

        // Any other held item is left for other handlers.
        return InteractionResult.PASS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                                Player player, BlockHitResult hit) {
        // Empty hand click with rake stored → retrieve rake
        if (state.getValue(HAS_RAKE)) {
            return retrieveRake(state, level, pos, player);
        }
        return InteractionResult.PASS;
    }

    /**
     * Removes the stored rake from the block and returns it to the player.
     */
    private InteractionResult retrieveRake(BlockState state, Level level,
                                            BlockPos pos, Player player) {
        if (!level.isClientSide()) {
            // Used only if the block entity has no saved stack, giving a new undamaged rake.
            ItemStack rakeStack = new ItemStack(DaldaDorMod.LEAF_RAKE);
            // Restore saved durability from block entity
            if (level.getBlockEntity(pos) instanceof GarbageCanBlockEntity be
                    && !be.storedRake.isEmpty()) {
                // Hands over the saved stack itself and clears the field, so the same rake cannot
                // be handed out twice.
                rakeStack = be.storedRake;
                be.storedRake = ItemStack.EMPTY;
                be.setChanged();
            }
            level.setBlock(pos, state.setValue(HAS_RAKE, false), Block.UPDATE_ALL);
            // placeItemBackInInventory drops the rake at the player if the inventory has no room.
            player.getInventory().placeItemBackInInventory(rakeStack);
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.6f, 1.2f);
        }
        return InteractionResult.SUCCESS;
    }

    // ── Utilities ────────────────────────────────────────────────

    static int storedToFillLevel(int stored) {
        // With capacity 192 the limits are 48, 96 and 144: 48 gives 1, 49 gives 2, 145 or more
        // gives 4, and values above capacity also give 4.
        if (stored <= 0) return 0;
        if (stored <= DaldaDorMod.CAN_CAPACITY / 4) return 1;
        if (stored <= DaldaDorMod.CAN_CAPACITY / 2) return 2;
        if (stored <= DaldaDorMod.CAN_CAPACITY * 3 / 4) return 3;
        return 4;
    }
}
