// Stand-in for Minecraft's world render submission collector (net.minecraft.client.renderer.SubmitNodeCollector): records custom geometry.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
    public record CustomGeometry(RenderType renderType, List<VertexConsumer.Vertex> vertices) {}

    public final List<CustomGeometry> customGeometry = new ArrayList<>();

    /**
     * Runs the renderer at once into a recording; Minecraft keeps the callback and runs it when
     * drawing.
     */
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        VertexConsumer.Recording recording = new VertexConsumer.Recording();
        renderer.render(poseStack.last(), recording);
        customGeometry.add(new CustomGeometry(renderType, recording.vertices));
    }

    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer vertices);
    }
}
