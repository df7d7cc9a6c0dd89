/*
 * Describes a star of four thin bars crossing at the pose origin: one vertical, one horizontal and
 * two diagonal. buildVertices emits each bar as four corner vertices listed around its outline,
 * sixteen vertices in all, and the pipeline passed in decides how each group is filled. The bars
 * come from radius and three fixed constants, with the bar ends kept half a width inside radius.
 * bounds covers the transformed square of side ceil(2 * radius), clipped to the scissor area. The
 * other accessors return the stored pipeline and scissor area and an untextured setup.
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

public record LineElementRenderState(
		RenderPipeline pipeline,
		Matrix3x2f pose,
		ScreenRectangle scissorArea,
		float radius,
		int color
) implements GuiElementRenderState {
	@Override
	public void buildVertices(VertexConsumer vertices) {
		// This is the full thickness of each bar, which extends LINE_WIDTH / 2 on either side of
		// its axis.
		final float LINE_WIDTH = 0.5f;
		// This factor is roughly cos 45°. It places the diagonal bar ends at distance r along the
		// diagonals.
		final float DIAG_RELATIVE_RADIUS = 0.7071f;
		// This value shifts the diagonal corners sideways from dr to smallR, which gives the
		// diagonal bars their width.
		final float OFF_CORNER_RADIUS = 0.35355678f;

		// Subtracting half the width keeps the bar ends inside radius. For example, radius 5 gives
		// r = 4.75.
		float r = this.radius - LINE_WIDTH / 2;
		float dr = DIAG_RELATIVE_RADIUS * r;
		// Continuing the example, r = 4.75 gives dr ≈ 3.359 and smallR ≈ 3.712.
		float smallR = dr + OFF_CORNER_RADIUS;
		// The vertical bar is a rectangle from y = -r to y = r, with its four corners listed in
		// order around the outline.
		vertices.addVertexWith2DPose(this.pose, -LINE_WIDTH / 2, -r).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, -LINE_WIDTH / 2, r).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, LINE_WIDTH / 2, r).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, LINE_WIDTH / 2, -r).setColor(this.color);

		// The horizontal bar is the same rectangle turned onto the x axis.
		vertices.addVertexWith2DPose(this.pose, -r, LINE_WIDTH / 2).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, r, LINE_WIDTH / 2).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, r, -LINE_WIDTH / 2).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, -r, -LINE_WIDTH / 2).setColor(this.color);

		// This bar runs along y = x. Its corners pair (-smallR, -dr) with (dr, smallR) on one side
		// and (smallR, dr) with (-dr, -smallR) on the other.
		vertices.addVertexWith2DPose(this.pose, -smallR, -dr).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, dr, smallR).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, smallR, dr).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, -dr, -smallR).setColor(this.color);

		// This bar runs along y = -x, using the same corner pattern mirrored across the x axis.
		vertices.addVertexWith2DPose(this.pose, -dr, smallR).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, smallR, -dr).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, dr, -smallR).setColor(this.color);
		vertices.addVertexWith2DPose(this.pose, -smallR, dr).setColor(this.color);
	}

	@Override
	public TextureSetup textureSetup() {
		return TextureSetup.noTexture();
	}

	@Override
	public ScreenRectangle bounds() {
		// Bounds start at -radius, as the lines span -r to r around the pose origin.
		ScreenRectangle screenRect = new ScreenRectangle(new ScreenPosition((int) -radius, (int) -radius), (int) Math.ceil(radius * 2), (int) Math.ceil(radius * 2)).transformMaxBounds(this.pose);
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
