// Stand-in for Minecraft: the game's side of a click, a broken block, a creative tab and a frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;

public final class Game {
    public static InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        Level level = player.level();
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
        if (result != InteractionResult.PASS) return result;
        ItemStack stack = player.getItemInHand(hand);
        // Sneaking skips the block here by the used stack alone, and useWithoutItem runs for
        // either hand; Minecraft checks both hands and runs useWithoutItem for the main hand only.
        if (!player.isShiftKeyDown() || stack.isEmpty()) {
            var state = level.getBlockState(hit.getBlockPos());
            result = state.useItemOn(stack, level, player, hand, hit);
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND) result = state.useWithoutItem(level, player, hit);
            if (result != InteractionResult.PASS) return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
    }

    public static InteractionResult useItem(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(player.level(), player, hand);
    }

    // Drops the block's item with the block entity's components, as the can's loot table asks.
    public static ItemStack destroyBlock(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Every block drops just its own item here; Minecraft takes drops from the block's loot
        // table.
        ItemStack drop = new ItemStack(level.getBlockState(pos).block().asItem());
        if (blockEntity != null) drop.applyComponents(blockEntity.collectComponents());
        level.removeBlock(pos, false);
        return drop;
    }

    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> key) {
        CreativeModeTabEvents.Output output = new CreativeModeTabEvents.Output(new ArrayList<>());
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(output);
        return output.items();
    }

    @SuppressWarnings("unchecked")
    public static <E extends BlockEntity, S extends BlockEntityRenderState> void render(E blockEntity, SubmitNodeCollector collector) {
        BlockEntityRendererProvider<E, S> provider = (BlockEntityRendererProvider<E, S>) BlockEntityRendererRegistry.get(blockEntity.getType());
        if (provider == null) return;
        BlockEntityRenderer<E, S> renderer = provider.create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        CameraRenderState camera = new CameraRenderState();
        S state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, 0, camera.pos, null);
        // The pose stack starts as identity; Minecraft's is already moved to the block's place
        // relative to the camera.
        renderer.submit(state, new PoseStack(), collector, camera);
    }
}
