/*
 * Checks what the main entrypoint registers and how leaves are shared among carried cans. The
 * registry test looks each entry up by its daldador id and expects the rake first and the can
 * second in the creative tab; the deposit test fills cans in slot order and counts what comes
 * back; the last test covers sneak-clicks on a placed can.
 */
package com.daldador;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class DaldaDorModTest extends GameTest {
    /**
     * Every lookup uses the daldador namespace, so these paths must match the ids the mod
     * registers.
     */
    static Identifier id(String path) { return Identifier.fromNamespaceAndPath("daldador", path); }

    @Test
    void loadsItsRegistrationsAndTab() {
        assertSame(DaldaDorMod.STORED_LEAVES, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("stored_leaves")));
        Item rake = BuiltInRegistries.ITEM.getValue(id("leaf_rake"));
        assertEquals(512, rake.getMaxDamage());
        assertNotNull(BuiltInRegistries.BLOCK.getValue(id("garbage_can")));
        assertEquals(1, BuiltInRegistries.ITEM.getValue(id("garbage_can")).getMaxStackSize());
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("garbage_can")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("tab")));
        // Game.tabContents builds the list only from the tab's modify listeners, so indexes 0 and
        // 1 are the mod's own entries.
        List<ItemStack> tab = Game.tabContents(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("tab")));
        assertSame(rake, tab.get(0).getItem());
        assertSame(BuiltInRegistries.ITEM.getValue(id("garbage_can")), tab.get(1).getItem());
    }

    @Test
    void depositFillsTheCansInSlotOrderAndSkipsFullOnes() {
        ItemStack full = can(192), first = can(190), second = can(0);
        player.getInventory().setItem(3, full);
        player.getInventory().setItem(5, first);
        player.getInventory().setItem(7, second);
        // Of 10 leaves, the full can in slot 3 is skipped, the can in slot 5 takes 2 to reach 192,
        // and the can in slot 7 takes the other 8, so 0 come back.
        assertEquals(0, DaldaDorMod.depositIntoCans(player, 10));
        assertEquals(List.of(192, 192, 8), List.of(leaves(full), leaves(first), leaves(second)));

        second.set(DaldaDorMod.STORED_LEAVES, 192);
        // With every can at 192 none of the 5 leaves fit and all 5 come back.
        assertEquals(5, DaldaDorMod.depositIntoCans(player, 5));
        assertEquals(List.of(SoundEvents.COMPOSTER_FILL, SoundEvents.COMPOSTER_FILL), level.sounds);
        // A fresh player carries no cans, so all 3 leaves come back and no sound is added.
        assertEquals(3, DaldaDorMod.depositIntoCans(new Player(level, new BlockPos(0, 64, 0)), 3));
        assertEquals(2, level.sounds.size());
    }

    @Test
    void sneakClickOnTheCanTrashesAPlainStack() {
        BlockPos can = put(1, DaldaDorMod.GARBAGE_CAN_BLOCK.defaultBlockState());
        player.setShiftKeyDown(true);
        ItemStack litter = hold(new ItemStack(Blocks.LEAF_LITTER.asItem(), 32));
        assertEquals(SUCCESS, click(can));
        // The whole stack of 32 is removed, not just one item.
        assertTrue(litter.isEmpty());

        // The hand is now empty, so there is nothing to trash and the click passes.
        assertEquals(PASS, click(can));
        // Neither the rake nor another item with durability is trashed: each click passes and
        // leaves the stack at 1.
        for (ItemStack kept : List.of(new ItemStack(DaldaDorMod.LEAF_RAKE), new ItemStack(new Item(new Item.Properties().durability(9))))) {
            hold(kept);
            assertEquals(PASS, click(can));
            assertEquals(1, kept.getCount());
        }
        // The can item isn't trashed: its own use places it on top.
        hold(can(5));
        // While sneaking with an item, Game.useItemOn skips the block's use and goes on to the
        // item's useOn, which places the can on top of the clicked one.
        assertEquals(SUCCESS, click(can));
        assertTrue(level.getBlockState(can.above()).is(DaldaDorMod.GARBAGE_CAN_BLOCK));
    }
}
