/*
 * Describes a filled disc for the GUI renderer, centred on the pose origin. buildVertices emits
 * one centre vertex followed by a closed run of rim points. bounds returns the transformed square
 * around the disc, clipped to the scissor area when one is set. The other methods pass through the
 * stored pipeline and scissor area and report no texture.
 */
package io.github.nordarel.civmod.render;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import net.minecraft.client.gui.navigation.ScreenPosition;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public record CircleElementRenderState(
		RenderPipeline pipeline,
		Matrix3x2f pose,
		ScreenRectangle scissorArea,
		float radius,
		int color
) implements GuiElementRenderState {
	@Override
	public void buildVertices(VertexConsumer vertices) {
		// The centre comes before the rim, which is the vertex layout a triangle fan uses. The
		// pipeline passed in decides how the vertices are actually joined.
		vertices.addVertexWith2DPose(pose, 0.0f, 0.0f).setColor(this.color);
		// Angles count down from 360 to 0 inclusive, giving 361 rim points whose last point
		// repeats the first. This runs in the opposite direction to the ring in
		// CircleBorderElementRenderState.
		for (int i = 360; i >= 0; i--) {
			double theta = Math.toRadians(i);
			vertices.addVertexWith2DPose(this.pose, (float) (Math.cos(theta) * this.radius), (float) (Math.sin(theta) * this.radius)).setColor(this.color);
		}
	}

	@Override
	public @NotNull TextureSetup textureSetup() {
		return TextureSetup.noTexture();
	}

	@Override
	public ScreenRectangle bounds() {
		// The rectangle starts at (-radius, -radius) with side ceil(2 * radius), e.g. radius 4.5
		// gives side 9, before the pose transform.
		ScreenRectangle screenRect = new ScreenRectangle(new ScreenPosition((int) -radius, (int) -radius), (int) Math.ceil(radius * 2), (int) Math.ceil(radius * 2)).transformMaxBounds(this.pose);
		return this.scissorArea != null ? this.scissorArea.intersection(screenRect) : screenRect;
	}

	@Override
	public @NotNull RenderPipeline pipeline() {
		return this.pipeline;
	}

	@Override
	public @Nullable ScreenRectangle scissorArea() {
		return this.scissorArea;
	}
}
