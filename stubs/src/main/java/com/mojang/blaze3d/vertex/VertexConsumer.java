// Stand-in for Blaze3D's vertex sink (com.mojang.blaze3d.vertex.VertexConsumer), with a recording implementation.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int r, int g, int b, int a);

    VertexConsumer setNormal(float x, float y, float z);

    VertexConsumer setLineWidth(float width);

    default VertexConsumer setColor(int argb) { return setColor(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24); }

    default VertexConsumer setColor(float r, float g, float b, float a) { return setColor(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255), Math.round(a * 255)); }

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f v = pose.pose().transformPosition(x, y, z, new Vector3f());
        return addVertex(v.x, v.y, v.z);
    }

    default VertexConsumer addVertexWith2DPose(Matrix3x2f pose, float x, float y) {
        Vector2f v = pose.transformPosition(x, y, new Vector2f());
        return addVertex(v.x, v.y, 0);
    }

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f n = pose.pose().transformDirection(x, y, z, new Vector3f()).normalize();
        return setNormal(n.x, n.y, n.z);
    }

    final class Vertex {
        public final float x, y, z;
        public int color;
        public float normalX, normalY, normalZ, lineWidth;

        Vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

        @Override
        public String toString() { return "(" + x + ", " + y + ", " + z + " #" + Integer.toHexString(color) + ")"; }
    }

    final class Recording implements VertexConsumer {
        public final List<Vertex> vertices = new ArrayList<>();

        private Vertex last() { return vertices.get(vertices.size() - 1); }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) { vertices.add(new Vertex(x, y, z)); return this; }

        @Override
        public VertexConsumer setColor(int r, int g, int b, int a) { last().color = a << 24 | r << 16 | g << 8 | b; return this; }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) { Vertex v = last(); v.normalX = x; v.normalY = y; v.normalZ = z; return this; }

        @Override
        public VertexConsumer setLineWidth(float width) { last().lineWidth = width; return this; }
    }
}
