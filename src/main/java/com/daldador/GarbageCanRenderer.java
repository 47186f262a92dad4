/*
 * Draws a rake on a can whose block state has HAS_RAKE. extractRenderState copies the flag, light
 * and base data from the block entity and resolves the rake model into the render state; submit
 * then positions that model and queues it. The model comes from a new rake stack, so the stored
 * rake's damage does not change how it looks.
 */
package com.daldador;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Renders the Leaf Rake as a 3D item when it is stored in the Garbage Can.
 */
public class GarbageCanRenderer implements BlockEntityRenderer<GarbageCanBlockEntity, GarbageCanRenderState> {

    private final ItemModelResolver itemModelResolver;

    public GarbageCanRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public GarbageCanRenderState createRenderState() {
        return new GarbageCanRenderState();
    }

    @Override
    public void extractRenderState(GarbageCanBlockEntity blockEntity, GarbageCanRenderState state,
                                   float partialTick, Vec3 cameraPos,
                                   ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        // Fills in lightCoords and other shared fields used later in submit.
        BlockEntityRenderState.extractBase(blockEntity, state, crumblingOverlay);
        state.hasRake = blockEntity.getBlockState().getValue(GarbageCanBlock.HAS_RAKE);

        if (state.hasRake) {
            // FIXED context with the block entity as owner; the seed is 0, so the model does not
            // vary.
            itemModelResolver.updateForTopItem(state.rake, new ItemStack(DaldaDorMod.LEAF_RAKE),
                    ItemDisplayContext.FIXED, blockEntity.level(), blockEntity, 0);
        }
    }

    @Override
    public void submit(GarbageCanRenderState state, PoseStack poseStack,
                       SubmitNodeCollector collector, CameraRenderState cameraState) {
        // With no rake, nothing is queued and state.rake is not read.
        if (!state.hasRake) return;

        // Push and pop keep these transforms from reaching anything drawn after this can.
        poseStack.pushPose();
        // Position rake against the side of the can, held like a handle
        poseStack.translate(0.32, 1.075, 0.32);
        // 45° diagonal across the XZ plane
        poseStack.mulPose(Axis.YP.rotationDegrees(45));
        // Lean the rake by 45°
        poseStack.mulPose(Axis.ZP.rotationDegrees(-45));
        // Slightly shrink the rake
        poseStack.scale(0.93f, 0.93f, 0.93f);

        // Lit with the block's own light and drawn with no damage overlay.
        state.rake.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);

        poseStack.popPose();
    }
}
