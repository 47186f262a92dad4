// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public interface SubmitNodeCollector {
    void submitItem(ItemStack item, ItemDisplayContext displayContext, Matrix4f pose, int light, int overlay);
}
