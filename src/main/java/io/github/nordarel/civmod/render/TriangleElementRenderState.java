/*
 * Describes a small solid triangle marker for the GUI renderer around the pose origin.
 * buildVertices emits exactly three vertices, and offset pulls all of them inward. bounds returns
 * the transformed square anchored at (-3, -3), clipped to the scissor area when one is set. The
 * other methods return the stored pipeline and scissor area and an untextured setup.
 */
package io.github.nordarel.civmod.render;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import net.minecraft.client.gui.navigation.ScreenPosition;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public record TriangleElementRenderState(
        RenderPipeline pipeline,
        Matrix3x2f pose,
        ScreenRectangle scissorArea,
        float offset,
        int color
) implements GuiElementRenderState {
    @Override
    public void buildVertices(VertexConsumer vertexConsumer) {
        // The apex sits at (0, 3 - offset) and the base corners at (±(3 - offset), offset - 3).
        // For example, offset 0 gives a triangle 6 wide, offset 1 gives (0, 2), (2, -2) and (-2,
        // -2), and offset 3 collapses all three vertices to the origin.
        vertexConsumer.addVertexWith2DPose(this.pose, 0.0f, 3.0f - this.offset).setColor(this.color);
        vertexConsumer.addVertexWith2DPose(this.pose, 3.0f - this.offset, -3.0f + this.offset).setColor(this.color);
        vertexConsumer.addVertexWith2DPose(this.pose, -3.0f + this.offset, -3.0f + this.offset).setColor(this.color);
    }

    @Override
    public TextureSetup textureSetup() {
        return TextureSetup.noTexture();
    }

    @Override
    public ScreenRectangle bounds() {
        // Bounds start at -3 around the origin and grow with offset (side ceil(6 + offset)) while
        // the triangle shrinks.
        ScreenRectangle screenRect = new ScreenRectangle(new ScreenPosition(-3, -3), (int) Math.ceil(6 + offset), (int) Math.ceil(6 + offset)).transformMaxBounds(this.pose);
        return this.scissorArea != null ? this.scissorArea.intersection(screenRect) : screenRect;
    }

    @Override
    public RenderPipeline pipeline() {
        return this.pipeline;
    }

    @Override
    public @Nullable ScreenRectangle scissorArea() {
        return this.scissorArea;
    }
}
