/*
 * Keeps a can's leaf count and stored rake, saves and loads both with the block, and exposes the
 * count as the STORED_LEAVES component. It also reports a level, position and rotation so the
 * renderer can draw the rake as a fixed item.
 */
package com.daldador;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Stores all leaf data for a GarbageCanBlock:
 *  - storedLeaves: how many leaf-litter pieces are in the can
 *  - storedRake:   the Leaf Rake item (with durability) if one is stored in the block
 */
public class GarbageCanBlockEntity extends BlockEntity implements ItemOwner {

    public int storedLeaves = 0;
    public ItemStack storedRake = ItemStack.EMPTY;

    public GarbageCanBlockEntity(BlockPos pos, BlockState state) {
        super(DaldaDorMod.GARBAGE_CAN_BE, pos, state);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("stored_leaves", storedLeaves);
        // The rake key is written only when a rake is stored; loading treats its absence as EMPTY.
        if (!storedRake.isEmpty()) {
            output.store("rake", ItemStack.CODEC, storedRake);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Data with no leaf key loads as 0.
        storedLeaves = input.getIntOr("stored_leaves", 0);
        storedRake = input.read("rake", ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {
        super.collectImplicitComponents(builder);
        // A count of zero adds no component, which GarbageCanItem reads as 0 through getOrDefault.
        if (storedLeaves > 0) {
            builder.set(DaldaDorMod.STORED_LEAVES, storedLeaves);
        }
    }

    // ── ItemOwner (required for ItemDisplayContext.FIXED rendering) ─────────
    @Override public Level level() { return getLevel(); }
    /**
     * Uses the block's center point.
     */
    @Override public Vec3 position() { return Vec3.atCenterOf(getBlockPos()); }
    @Override public float getVisualRotationYInDegrees() { return 0f; }
}
