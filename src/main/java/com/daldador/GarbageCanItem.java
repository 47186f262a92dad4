package com.daldador;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Leaf Rake Garbage Can item.
 *
 * Leaf loading:  click a COMPOSTER with this item → adds 1 composter level per 2 leaf pieces,
 *                                                  as far as the composter has room.
 *                click a HOPPER with this item   → transfers as many leaves as fit into the hopper inventory.
 * Leaf removal:  shift+right-click in open air    → gives all leaves back to the player as leaf litter.
 *
 * The stored amount is persisted as a data component ({@code daldador:stored_leaves}),
 * so it's saved with the item and shown on the item bar.
 */
public class GarbageCanItem extends BlockItem {

    /** Leaf-litter pieces consumed per composter level */
    private static final int LEAVES_PER_COMPOSTER_LEVEL = 2;

    public GarbageCanItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    // ── Durability bar ──────────────────────────────────────────

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // Bar shows only while leaves are held, so an empty can looks like a normal item.
        return stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        int stored = stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0);
        // 13 is the full bar width: 96 of 192 leaves gives round(6.5) = 7 pixels.
        return Math.round(13.0f * stored / DaldaDorMod.CAN_CAPACITY);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        int stored = stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0);
        // Fraction of capacity; stored above CAN_CAPACITY gives more than 1, and the clamps below
        // keep each channel within 0..255.
        float fraction = (float) stored / DaldaDorMod.CAN_CAPACITY;
        // Green while empty → red when full
        return (Math.min(255, (int)(fraction * 510)) << 16)
                | (Math.max(0, Math.min(255, (int)((1.0f - fraction) * 510))) << 8);
    }

    // ── Right-click in air: shift to empty leaves as items ──────

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        int stored = stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0);

        // Without sneak, or with an empty can, returns PASS so the normal use goes on.
        if (player.isShiftKeyDown() && stored > 0) {
            if (!level.isClientSide()) {
                DaldaDorMod.giveLeaves(player, stored);
                // Set to zero rather than removed; isBarVisible and later reads treat 0 as empty.
                stack.set(DaldaDorMod.STORED_LEAVES, 0);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    // ── Right-click ON a block ───────────────────────────────────

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        ItemStack stack = context.getItemInHand();

        // Dump into composter
        if (state.is(Blocks.COMPOSTER)) {
            // Checked before super.useOn, so clicking a composter or hopper never places the can.
            return dumpIntoComposter(state, level, pos, stack);
        }

        // Dump into hopper
        if (state.is(Blocks.HOPPER)) {
            return dumpIntoHopper(level, pos, stack);
        }

        // Let BlockItem place the can normally (right-click empty / non-composter block)
        return super.useOn(context);
    }

    // ── Load Leaves: composter ───────────────────────────────────

    private InteractionResult dumpIntoComposter(BlockState state, Level level,
                                                 BlockPos pos, ItemStack stack) {
        int stored = stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0);
        // PASS with nothing stored lets the click fall through to the block's own use.
        if (stored == 0) return InteractionResult.PASS;

        int composterLevel = state.getValue(ComposterBlock.LEVEL);
        if (composterLevel >= 8) return InteractionResult.PASS;  // full composter

        // Only add as many levels as there's room for
        int spaceInComposter = 8 - composterLevel;
        // Whole levels only; an odd leftover stays in the can. Example: composter at 5, 9 leaves →
        // min(3, 4) = 3 levels, 6 leaves used, 3 kept.
        int levelsToAdd = Math.min(spaceInComposter, stored / LEAVES_PER_COMPOSTER_LEVEL);
        // Catches a single stored leaf, which can't pay for one level.
        if (levelsToAdd == 0) return InteractionResult.PASS;

        int leavesUsed = levelsToAdd * LEAVES_PER_COMPOSTER_LEVEL;

        if (!level.isClientSide()) {
            // Level is set directly and can reach 8; it doesn't take the composter's chance roll.
            level.setBlock(pos, state.setValue(ComposterBlock.LEVEL, composterLevel + levelsToAdd), Block.UPDATE_ALL);
            stack.set(DaldaDorMod.STORED_LEAVES, stored - leavesUsed);
            level.playSound(null, pos, SoundEvents.COMPOSTER_FILL_SUCCESS,
                    SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        return InteractionResult.SUCCESS;
    }

    // ── Load Leaves: hopper ──────────────────────────────────────

    private InteractionResult dumpIntoHopper(Level level, BlockPos pos, ItemStack stack) {
        int stored = stack.getOrDefault(DaldaDorMod.STORED_LEAVES, 0);
        if (stored == 0) return InteractionResult.PASS;

        BlockEntity be = level.getBlockEntity(pos);
        // Any block entity that is a Container is accepted, not only a vanilla hopper.
        if (!(be instanceof Container container)) return InteractionResult.PASS;

        if (!level.isClientSide()) {
            int remaining = stored;
            Item leafLitter = Blocks.LEAF_LITTER.asItem();

            // Two-pass insertion: fill partial stacks first, then open slots.
            for (int pass = 0; pass < 2; pass++) {
                // Loop stops once everything is placed, leaving the rest of the slots untouched.
                for (int i = 0; i < container.getContainerSize() && remaining > 0; i++) {
                    ItemStack slot = container.getItem(i);
                    if (pass == 0) {
                        // First pass tops up existing leaf litter stacks so fewer empty slots get
                        // used.
                        if (!slot.isEmpty() && slot.is(leafLitter) && slot.getCount() < slot.getMaxStackSize()) {
                            int space = slot.getMaxStackSize() - slot.getCount();
                            int toAdd = Math.min(remaining, space);
                            // Replaces the slot with a new plain stack, so any components on the
                            // old stack aren't kept.
                            container.setItem(i, new ItemStack(leafLitter, slot.getCount() + toAdd));
                            remaining -= toAdd;
                        }
                    } else {
                        if (slot.isEmpty()) {
                            // 64 is the per-slot cap here; it doesn't consult the container's own
                            // stack limit.
                            int toAdd = Math.min(remaining, 64);
                            container.setItem(i, new ItemStack(leafLitter, toAdd));
                            remaining -= toAdd;
                        }
                    }
                }
            }
            // Whatever didn't fit stays in the can, so a full hopper loses no leaves.
            stack.set(DaldaDorMod.STORED_LEAVES, remaining);
            // Marks the container dirty so the new slot contents are saved.
            be.setChanged();
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP,
                    SoundSource.BLOCKS, 0.7f, 0.9f);
        }
        return InteractionResult.SUCCESS;
    }
}
