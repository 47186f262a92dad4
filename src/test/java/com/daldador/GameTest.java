/*
 * Base for the mod's tests, giving each test its own server-side level and a player at (0, 64, 0).
 * hold puts a stack in slot 0, from which the main-hand clicks take it; put places blocks, click
 * and useInAir run a use through Game, and can, leaves and litter build and read back leaf counts.
 */
package com.daldador;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Loads the mod once through its entrypoints, as the loader does, and plays it on a server level. */
abstract class GameTest {
    static {
        // A static block of GameTest runs once when the class is first initialized, however many
        // subclasses run, so registrations are never repeated.
        new DaldaDorMod().onInitialize();
        new DaldaDorClient().onInitializeClient();
    }

    /**
     * Instance fields, so JUnit's default per-method instances give each test a fresh level, with
     * an empty sound list, and a fresh player.
     */
    Level level = new Level(false);
    Player player = new Player(level, new BlockPos(0, 64, 0));

    ItemStack hold(ItemStack stack) {
        player.getInventory().setItem(0, stack);
        return stack;
    }

    BlockPos put(int x, BlockState state) {
        // Every block goes on row z 3 at y 64; x keeps the blocks of one test apart.
        BlockPos pos = new BlockPos(x, 64, 3);
        level.setBlock(pos, state, Block.UPDATE_ALL);
        return pos;
    }

    InteractionResult click(BlockPos pos) {
        return Game.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    InteractionResult useInAir() { return Game.useItem(player, InteractionHand.MAIN_HAND); }

    static ItemStack can(int leaves) {
        ItemStack can = new ItemStack(DaldaDorMod.GARBAGE_CAN_ITEM);
        can.set(DaldaDorMod.STORED_LEAVES, leaves);
        return can;
    }

    static int leaves(ItemStack can) { return can.getOrDefault(DaldaDorMod.STORED_LEAVES, 0); }

    /**
     * Counts leaf litter in slots first to last inclusive; a slot with another item or nothing
     * counts 0, so the list always has last - first + 1 entries.
     */
    static List<Integer> litter(Container container, int first, int last) {
        return IntStream.rangeClosed(first, last).mapToObj(container::getItem)
                .map(stack -> stack.is(Blocks.LEAF_LITTER.asItem()) ? stack.getCount() : 0).toList();
    }
}
