// Stand-in for Minecraft's PoseStack: a stack of transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    /**
     * Gives the bare matrix, unlike Minecraft, whose last() gives a pose-and-normal entry.
     */
    public Matrix4f last() {
        return poses.peek();
    }

    public void m_85836_() {
        poses.push(new Matrix4f(last()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        last().translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        last().scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        last().rotate(rotation);
    }
}
