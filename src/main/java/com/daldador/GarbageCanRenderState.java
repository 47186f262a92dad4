/*
 * Carries the rake flag and resolved rake model from extraction to drawing each frame.
 */
package com.daldador;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;

public class GarbageCanRenderState extends BlockEntityRenderState {
    public boolean hasRake;
    public final ItemStackRenderState rake = new ItemStackRenderState();
}
