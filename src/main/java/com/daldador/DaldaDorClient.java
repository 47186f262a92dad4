package com.daldador;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

/**
 * Client-side initializer — registers GarbageCanRenderer for displaying
 * the Leaf Rake 3D item inside the Garbage Can block.
 */
public class DaldaDorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Client-only registration; it needs GARBAGE_CAN_BE to be set already by
        // DaldaDorMod.onInitialize.
        BlockEntityRendererRegistry.register(
                DaldaDorMod.GARBAGE_CAN_BE,
                GarbageCanRenderer::new
        );
    }
}
