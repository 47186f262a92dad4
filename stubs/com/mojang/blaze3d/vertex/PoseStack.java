// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Keeps one matrix per entry; Minecraft's entries also hold a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    public Matrix4f pose() { return poses.peek(); }
    public void translate(double x, double y, double z) { pose().translate((float) x, (float) y, (float) z); }
    public void mulPose(Quaternionf rotation) { pose().rotate(rotation); }
    public void scale(float x, float y, float z) { pose().scale(x, y, z); }
}
