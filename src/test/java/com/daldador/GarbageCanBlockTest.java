/*
 * Checks the placed can: storing and taking back the rake with its damage kept, saving and loading
 * the block entity, dropping the can item with its leaves when broken, mapping stored leaves to a
 * fill level, that client-side clicks change nothing, and that the renderer submits a rake only
 * when the block state says one is stored.
 */
package com.daldador;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import net.minecraft.Game;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

class GarbageCanBlockTest extends GameTest {
    BlockPos canBlock(int x) { return put(x, DaldaDorMod.GARBAGE_CAN_BLOCK.defaultBlockState()); }

    GarbageCanBlockEntity entity(BlockPos pos) { return (GarbageCanBlockEntity) level.getBlockEntity(pos); }

    boolean hasRake(BlockPos pos) { return level.getBlockState(pos).getValue(GarbageCanBlock.HAS_RAKE); }

    @Test
    void storesTheRakeAndGivesTheSameOneBack() {
        BlockPos can = canBlock(1);
        ItemStack rake = hold(new ItemStack(DaldaDorMod.LEAF_RAKE));
        rake.hurtAndBreak(5, player, InteractionHand.MAIN_HAND);
        assertEquals(SUCCESS, click(can));
        assertTrue(hasRake(can));
        assertTrue(rake.isEmpty());
        // The hand stack is emptied and the rake in the can keeps its 5 damage.
        assertEquals(5, entity(can).storedRake.getDamageValue());

        // A second click, with the hand now empty, gives the rake back into slot 0.
        assertEquals(SUCCESS, click(can));
        assertFalse(hasRake(can));
        assertEquals(5, player.getInventory().getItem(0).getDamageValue());

        // Stores the rake again; a click with a fresh rake in hand then takes the stored one out
        // into slot 1, as slot 0 is full, and the can is left empty rather than storing the new
        // rake.
        click(can);
        hold(new ItemStack(DaldaDorMod.LEAF_RAKE));
        assertEquals(SUCCESS, click(can));
        assertFalse(hasRake(can));
        assertEquals(5, player.getInventory().getItem(1).getDamageValue());
        assertTrue(entity(can).storedRake.isEmpty());
    }

    @Test
    void keepsItsLeavesAndRakeWhenSavedAndDropsItsLeavesWhenBroken() {
        BlockPos can = canBlock(1);
        // Fields are set directly, without touching the block state, so this checks only what save
        // and load carry.
        entity(can).storedLeaves = 40;
        entity(can).storedRake = new ItemStack(DaldaDorMod.LEAF_RAKE);
        entity(can).storedRake.hurtAndBreak(7, player, InteractionHand.MAIN_HAND);
        BlockPos loaded = canBlock(2);
        // save() from one can is loaded into a second, so leaves and the rake's damage must
        // survive the round trip.
        entity(loaded).load(entity(can).save());
        assertEquals(40, entity(loaded).storedLeaves);
        assertEquals(7, entity(loaded).storedRake.getDamageValue());

        // Game.destroyBlock copies the entity's components onto the drop, so the 40 leaves go with
        // the item.
        ItemStack drop = Game.destroyBlock(level, can);
        assertTrue(level.getBlockState(can).is(Blocks.AIR));
        assertSame(DaldaDorMod.GARBAGE_CAN_ITEM, drop.getItem());
        assertEquals(40, leaves(drop));
        ItemStack plain = Game.destroyBlock(level, canBlock(3));
        // A can that never stored leaves drops an item without the component at all, not one set
        // to 0.
        assertNull(plain.getOrDefault(DaldaDorMod.STORED_LEAVES, null));
    }

    @Test
    void fillLevelStepsByQuartersOfTheCapacity() {
        // Each level covers 48 leaves, a quarter of 192: 0 or less is 0, 1 to 48 is 1, 49 to 96 is
        // 2, 97 to 144 is 3, and 145 and up, past 192 too, is 4.
        int[] stored = {-1, 0, 1, 48, 49, 96, 97, 144, 145, 192, 200};
        int[] fill = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4};
        for (int i = 0; i < stored.length; i++) assertEquals(fill[i], GarbageCanBlock.storedToFillLevel(stored[i]));
    }

    @Test
    void clicksOnTheClientChangeNothing() {
        // Replacing both fields with a client-side level and a new player at the same spot makes
        // every following click run as on the client.
        level = new Level(true);
        player = new Player(level, player.blockPosition());
        BlockPos can = canBlock(1);
        ItemStack rake = hold(new ItemStack(DaldaDorMod.LEAF_RAKE));
        assertEquals(SUCCESS, click(can));
        assertFalse(hasRake(can));
        BlockPos litter = put(2, DaldaDorItemTest.litter(3));
        // Both clicks report SUCCESS, yet has_rake stays false, the litter stays, and the rake
        // keeps count 1 and 0 damage.
        assertEquals(SUCCESS, click(litter));
        assertTrue(level.getBlockState(litter).is(Blocks.LEAF_LITTER));
        assertEquals(1, rake.getCount());
        assertEquals(0, rake.getDamageValue());

        ItemStack full = hold(can(150));
        player.setShiftKeyDown(true);
        // A sneaking use in the air with 150 leaves also succeeds on the client, but moves no
        // leaves, fills no slot and plays no sound.
        assertEquals(SUCCESS, useInAir());
        assertEquals(150, leaves(full));
        assertTrue(player.getInventory().getItem(1).isEmpty() && level.sounds.isEmpty());
    }

    @Test
    void rendererDrawsTheStoredRakeOnly() {
        BlockPos can = canBlock(1);
        List<Matrix4f> poses = new ArrayList<>();
        // The collector keeps the pose for a rake and null for any other item, so the list size
        // counts every submitted item.
        SubmitNodeCollector collector = (item, context, pose, light, overlay) -> poses.add(item.is(DaldaDorMod.LEAF_RAKE) ? pose : null);
        Game.render(entity(can), collector);
        assertTrue(poses.isEmpty());

        // Only has_rake in the block state changes and no rake is put into the entity, yet one
        // rake is submitted.
        level.setBlock(can, level.getBlockState(can).setValue(GarbageCanBlock.HAS_RAKE, true), 3);
        Game.render(entity(can), collector);
        // Translate, turn 45 degrees about Y and -45 about Z, then scale by 0.93; on the identity
        // pose from Game.render this is the whole matrix, compared within 1e-6.
        Matrix4f expected = new Matrix4f().translate(0.32f, 1.075f, 0.32f)
                .rotateY((float) Math.toRadians(45)).rotateZ((float) Math.toRadians(-45)).scale(0.93f);
        assertEquals(1, poses.size());
        assertTrue(expected.equals(poses.get(0), 1e-6f));
    }
}
