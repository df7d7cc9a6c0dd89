// Stand-in for Blaze3D's matrix stack (com.mojang.blaze3d.vertex.PoseStack).
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private final Pose pose = new Pose();

    public Pose last() { return pose; }

    /**
     * Pose holds no matrix here, unlike Blaze3D's, so nothing is transformed.
     */
    public static final class Pose {}
}
