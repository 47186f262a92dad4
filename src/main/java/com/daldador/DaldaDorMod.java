package com.daldador;

import com.mojang.serialization.Codec;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * ╔══════════════════════════════════════════════════════════════╗
 * ║              Leaf Rake & Garbage Can Mod                     ║
 * ╠══════════════════════════════════════════════════════════════╣
 * ║  Defines:                                                     ║
 * ║  • daldador:stored_leaves  — int data component on items     ║
 * ║  • daldador:leaf_rake      — durable holding item            ║
 * ║  • daldador:garbage_can    — block + block entity + item      ║
 * ║    - Composter → 2 leaves per composter level                 ║
 * ║    - Hopper    → leaves into hopper                           ║
 * ║    - Shift+RC (air) → give all leaves as items to player      ║
 * ║    - RC empty   → place Can block in world                    ║
 * ╚══════════════════════════════════════════════════════════════╝
 */
public class DaldaDorMod implements ModInitializer {

    public static final String MODID = "daldador";
    /**
     * Per-can limit used by depositIntoCans, the item bar and storedToFillLevel; storedToFillLevel
     * splits it into quarters of 48.
     */
    public static final int CAN_CAPACITY = 192;  // max leaf litters per Garbage Can

    // ── Data Component: stored leaf count ────────────────────────
    public static DataComponentType<Integer> STORED_LEAVES;

    // ── Registered objects ────────────────────────────────────────
    public static Item LEAF_RAKE;
    public static Block GARBAGE_CAN_BLOCK;
    public static Item GARBAGE_CAN_ITEM;
    public static BlockEntityType<GarbageCanBlockEntity> GARBAGE_CAN_BE;

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

    @Override
    public void onInitialize() {

        // ── Data Component ───────────────────────────────────────
        STORED_LEAVES = DataComponentType.<Integer>builder()
                .persistent(Codec.INT)
                .networkSynchronized(ByteBufCodecs.VAR_INT)
                .build();
        // Must come before any stack sets STORED_LEAVES; it is persistent and synced so the bar
        // shows on clients.
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
                id("stored_leaves"), STORED_LEAVES);

        // ── Leaf Rake item ───────────────────────────────────────
        ResourceKey<Item> rakeKey = ResourceKey.create(Registries.ITEM, id("leaf_rake"));
        // 512 uses; the can keeps this damage by storing a copy of the stack.
        LEAF_RAKE = new DaldaDorItem(new Item.Properties()
                .setId(rakeKey)
                .durability(512));
        Registry.register(BuiltInRegistries.ITEM, rakeKey, LEAF_RAKE);

        // ── Garbage Can block ────────────────────────────────────
        ResourceKey<Block> canKey = ResourceKey.create(Registries.BLOCK, id("garbage_can"));
        BlockBehaviour.Properties canProps = BlockBehaviour.Properties.of()
                .setId(canKey)
                .strength(1.5f, 6.0f)
                .sound(SoundType.METAL)
                .mapColor(MapColor.METAL)
                .noOcclusion();
        // Built before the item and block entity type, both of which take this block.
        GARBAGE_CAN_BLOCK = new GarbageCanBlock(canProps);
        Registry.register(BuiltInRegistries.BLOCK, canKey, GARBAGE_CAN_BLOCK);

        ResourceKey<Item> canItemKey = ResourceKey.create(Registries.ITEM, id("garbage_can"));
        GARBAGE_CAN_ITEM = new GarbageCanItem(GARBAGE_CAN_BLOCK, new Item.Properties()
                .setId(canItemKey)
                .stacksTo(1));
        Registry.register(BuiltInRegistries.ITEM, canItemKey, GARBAGE_CAN_ITEM);

        // ── Block Entity ─────────────────────────────────────────
        GARBAGE_CAN_BE = FabricBlockEntityTypeBuilder.create(
                GarbageCanBlockEntity::new, GARBAGE_CAN_BLOCK).build();
        // GARBAGE_CAN_BE is null until here, so nothing may create a can block entity earlier.
        Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
                id("garbage_can"), GARBAGE_CAN_BE);

        // ── Creative Tab ─────────────────────────────────────────
        ResourceKey<CreativeModeTab> tabKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB, id("tab"));

        CreativeModeTab tab = CreativeModeTab.builder(
                        CreativeModeTab.Row.TOP, 0)
                .title(Component.translatable("itemGroup.daldador.tab"))
                .icon(() -> new ItemStack(LEAF_RAKE))
                .build();

        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tabKey, tab);

        // Later prepend ends up first, so the rake comes before the can.
        CreativeModeTabEvents.modifyOutputEvent(tabKey).register(output -> {
            // Prepend so our items appear at the very top of the tab
            output.prepend(new ItemStack(GARBAGE_CAN_ITEM));
            output.prepend(new ItemStack(LEAF_RAKE));
        });

        // ── Block callbacks ──────────────────────────────────────
        // Shift+right-click on a Garbage Can with any non-damageable item other than
        // the rake or a can throws the whole held stack away. Everything else passes.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // Main hand only, so one click isn't handled twice.
            if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
            if (!player.isShiftKeyDown()) return InteractionResult.PASS;

            // Only Garbage Can blocks are handled here
            var blockState = level.getBlockState(hitResult.getBlockPos());
            // Sneaking clicks on other blocks fall through to normal handling.
            if (!blockState.is(GARBAGE_CAN_BLOCK)) return InteractionResult.PASS;

            ItemStack held = player.getItemInHand(hand);
            // When holding a can item, let useOn fire normally
            if (held.getItem() == GARBAGE_CAN_ITEM) return InteractionResult.PASS;

            // The rake, tools, armour and empty hands are kept out, so sneaking with the rake
            // still goes to GarbageCanBlock.
            if (held.isEmpty() || held.getItem() == LEAF_RAKE || held.isDamageableItem()) {
                // Not trashable; leave normal interaction untouched
                return InteractionResult.PASS;
            }

            if (!level.isClientSide()) {
                // Deletes the whole held stack without keeping a count; the can's stored leaves
                // don't change.
                held.setCount(0);
                level.playSound(null, hitResult.getBlockPos(),
                        SoundEvents.COMPOSTER_FILL_SUCCESS, SoundSource.BLOCKS, 0.7f, 0.9f);
            }
            // SUCCESS on both sides ends further interaction, so the block's own use never runs.
            return InteractionResult.SUCCESS;
        });
    }

    // ── Static helpers used by multiple classes ────────────────

    /**
     * Deposits up to {@code remaining} leaf litters into all Garbage Cans in
     * the player's inventory. Returns the leftover amount that couldn't fit.
     * Plays a sound if any can was found in the inventory.
     */
    public static int depositIntoCans(Player player, int remaining) {
        var inv = player.getInventory();
        int cansFound = 0;
        // Fills cans in slot order; the loop ends once remaining is zero.
        for (int i = 0; i < inv.getContainerSize() && remaining > 0; i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty() || stack.getItem() != GARBAGE_CAN_ITEM) continue;
            // Counts every can seen, full ones too, so the sound plays even when nothing fit.
            cansFound++;
            int current = stack.getOrDefault(STORED_LEAVES, 0);
            int space = CAN_CAPACITY - current;
            // Full cans are skipped; a count above capacity gives a negative value and is skipped
            // too.
            if (space <= 0) continue;
            int toAdd = Math.min(space, remaining);
            stack.set(STORED_LEAVES, current + toAdd);
            remaining -= toAdd;
        }
        if (cansFound > 0) {
            player.level().playSound(null, player.blockPosition(),
                    SoundEvents.COMPOSTER_FILL, SoundSource.PLAYERS, 0.6f, 1.1f);
        }
        return remaining;
    }

    /** Empty all stored leaves from a can back into the player's inventory as items. */
    public static void giveLeaves(Player player, int count) {
        Item leafItem = Blocks.LEAF_LITTER.asItem();
        while (count > 0) {
            // Batches of 64, the leaf litter stack size; e.g. 150 → 64, 64, 22.
            int batch = Math.min(64, count);
            player.getInventory().placeItemBackInInventory(new ItemStack(leafItem, batch));
            count -= batch;
        }
    }
}
