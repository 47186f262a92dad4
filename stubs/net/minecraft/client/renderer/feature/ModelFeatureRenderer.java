// Stand-in for Minecraft.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress) {}
}
