// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack item;
    ItemDisplayContext displayContext = ItemDisplayContext.NONE;

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        // Submits the raw stack and ignores outlineColor, unlike Minecraft, which submits resolved
        // model layers.
        if (item != null) collector.submitItem(item, displayContext, new Matrix4f(poseStack.pose()), light, overlay);
    }
}
