/*
 * Checks the rake against leaf litter: raked pieces go into a carried can, overflow comes back as
 * litter stacks, each raked block costs one point of damage, and a click on anything else passes
 * and costs nothing.
 */
package com.daldador;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class DaldaDorItemTest extends GameTest {
    static BlockState litter(int pieces) {
        return Blocks.LEAF_LITTER.defaultBlockState().setValue(BlockStateProperties.SEGMENT_AMOUNT, pieces);
    }

    @Test
    void rakesLeafLitterIntoTheCarriedCan() {
        ItemStack rake = hold(new ItemStack(DaldaDorMod.LEAF_RAKE));
        ItemStack can = can(0);
        player.getInventory().setItem(5, can);
        BlockPos three = put(1, litter(3)), four = put(2, litter(4));
        assertEquals(SUCCESS, click(three));
        assertEquals(SUCCESS, click(four));
        // 3 pieces plus 4 pieces fill the empty can to 7, and two raked blocks leave the rake with
        // 2 damage.
        assertEquals(7, leaves(can));
        assertTrue(level.getBlockState(three).is(Blocks.AIR) && level.getBlockState(four).is(Blocks.AIR));
        assertEquals(2, rake.getDamageValue());

        // One short of full: the rest goes to the inventory as leaf litter.
        can.set(DaldaDorMod.STORED_LEAVES, 191);
        click(put(3, litter(3)));
        // 191 plus 3 pieces is 2 over the 192 the can holds, so those 2 appear as litter in slot 1
        // and slot 2 stays empty.
        assertEquals(192, leaves(can));
        assertEquals(List.of(2, 0), litter(player.getInventory(), 1, 2));

        BlockPos composter = put(4, Blocks.COMPOSTER.defaultBlockState());
        assertEquals(PASS, click(composter));
        assertEquals(Blocks.COMPOSTER.defaultBlockState(), level.getBlockState(composter));
        // The composter click passed, so the damage stays at 3 from the three raked blocks.
        assertEquals(3, rake.getDamageValue());
    }
}
