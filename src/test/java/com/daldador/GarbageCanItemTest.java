/*
 * Checks the can as an item: its fullness bar, emptying it into the inventory by a sneaking use in
 * the air, pouring leaves into a composter or a hopper by clicking, and placing it as a block that
 * keeps its leaves.
 */
package com.daldador;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;

class GarbageCanItemTest extends GameTest {
    @Test
    void itemBarGoesFromGreenToRedAsTheCanFills() {
        Item item = DaldaDorMod.GARBAGE_CAN_ITEM;
        assertFalse(item.isBarVisible(can(0)));
        assertTrue(item.isBarVisible(can(96)));
        // The width is on a 13-step scale: 96 of 192 leaves is 6.5, shown as 7, 192 gives 13, and
        // an empty can shows no bar.
        assertEquals(List.of(0, 7, 13), List.of(item.getBarWidth(can(0)), item.getBarWidth(can(96)), item.getBarWidth(can(192))));
        assertEquals(0x00FF00, item.getBarColor(can(0)) & 0xFFFFFF);
        assertEquals(0xFF0000, item.getBarColor(can(192)) & 0xFFFFFF);
        // The mask keeps only the RGB bits; a count above 192 stays pure red.
        assertEquals(0xFF0000, item.getBarColor(can(200)) & 0xFFFFFF);
    }

    @Test
    void sneakUseInAirEmptiesTheCanIntoTheInventory() {
        ItemStack can = hold(can(150));
        // Without sneaking the use passes and the can keeps all 150.
        assertEquals(PASS, useInAir());
        assertEquals(150, leaves(can));
        player.setShiftKeyDown(true);
        assertEquals(SUCCESS, useInAir());
        assertEquals(0, leaves(can));
        // 150 leaves become 64 + 64 + 22 in slots 1 to 3, and slot 4 stays empty.
        assertEquals(List.of(64, 64, 22, 0), litter(player.getInventory(), 1, 4));
    }

    @Test
    void canFillsAComposterByWholeLevels() {
        BlockPos composter = put(1, Blocks.COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, 5));
        ItemStack can = hold(can(9));
        // From level 5 the composter takes 3 levels, up to 8, for 6 of the 9 leaves, 2 leaves a
        // level; the other 3 stay in the can.
        assertEquals(SUCCESS, click(composter));
        assertEquals(8, level.getBlockState(composter).getValue(ComposterBlock.LEVEL));
        assertEquals(3, leaves(can));
        // At level 8 nothing more goes in, so the click passes and the 3 leaves stay.
        assertEquals(PASS, click(composter));
        assertEquals(3, leaves(can));

        BlockPos empty = put(2, Blocks.COMPOSTER.defaultBlockState());
        // 0 or 1 stored leaves is less than one whole level's 2, so the empty composter stays at 0
        // and the click passes.
        for (int stored : new int[] {0, 1}) {
            hold(can(stored));
            assertEquals(PASS, click(empty));
            assertEquals(0, level.getBlockState(empty).getValue(ComposterBlock.LEVEL));
        }
    }

    @Test
    void canEmptiesIntoAHopperUntilItIsFull() {
        BlockPos pos = put(1, Blocks.HOPPER.defaultBlockState());
        Container hopper = (Container) level.getBlockEntity(pos);
        hopper.setItem(0, new ItemStack(Blocks.LEAF_LITTER.asItem(), 60));
        ItemStack can = hold(can(70));
        assertEquals(SUCCESS, click(pos));
        // Slot 0 holds 60 and takes 4, slot 1 takes 64 and slot 2 the last 2, so all 70 leaves go
        // in.
        assertEquals(List.of(64, 64, 2, 0, 0), litter(hopper, 0, 4));
        assertEquals(0, leaves(can));

        // With all five slots holding rakes no litter fits, so all 70 leaves stay in the can.
        for (int slot = 0; slot < 5; slot++) hopper.setItem(slot, new ItemStack(DaldaDorMod.LEAF_RAKE));
        can = hold(can(70));
        click(pos);
        assertEquals(70, leaves(can));
    }

    @Test
    void placedCanKeepsItsLeaves() {
        ItemStack can = hold(can(100));
        BlockPos ground = new BlockPos(1, 63, 1);
        assertEquals(SUCCESS, click(ground));
        assertTrue(can.isEmpty());
        // The 100 leaves move to the block entity above the clicked ground and give fill_level 3,
        // as 100 falls in 97 to 144.
        assertEquals(100, ((GarbageCanBlockEntity) level.getBlockEntity(ground.above())).storedLeaves);
        assertEquals(3, level.getBlockState(ground.above()).getValue(GarbageCanBlock.FILL_LEVEL));

        hold(new ItemStack(DaldaDorMod.GARBAGE_CAN_ITEM));
        BlockPos other = new BlockPos(2, 63, 1);
        click(other);
        // A can item without the component places a block at fill_level 0.
        assertEquals(0, level.getBlockState(other.above()).getValue(GarbageCanBlock.FILL_LEVEL));
    }
}
