// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderState {
    public int lightCoords;

    // The stand-in level has no light engine, so every block is at full light.
    public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state,
                                   ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        state.lightCoords = 0xF000F0;
    }
}
