// Stand-in for Blaze3D's vertex sink (com.mojang.blaze3d.vertex.VertexConsumer), with a recording implementation.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }

    default VertexConsumer setLineWidth(float width) { return this; }

    /**
     * The pose is ignored and the raw position is recorded here, unlike Blaze3D, which transforms
     * the point by the pose matrix first.
     */
    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { return addVertex(x, y, z); }

    default VertexConsumer addVertexWith2DPose(Matrix3x2f pose, float x, float y) {
        Vector2f v = pose.transformPosition(x, y, new Vector2f());
        return addVertex(v.x, v.y, 0);
    }

    final class Vertex {
        public final float x, y, z;
        public int color;

        Vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    }

    final class Recording implements VertexConsumer {
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer addVertex(float x, float y, float z) { vertices.add(new Vertex(x, y, z)); return this; }

        @Override
        public VertexConsumer setColor(int argb) { vertices.get(vertices.size() - 1).color = argb; return this; }
    }
}
