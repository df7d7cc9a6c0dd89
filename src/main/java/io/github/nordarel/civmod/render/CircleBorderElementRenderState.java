/*
 * Describes a thin ring for the GUI renderer, centred on the pose origin. buildVertices emits
 * pairs of outer and inner rim points, and the pipeline passed in decides how they are joined.
 * bounds reports the transformed square the ring can cover, clipped to the scissor area. The
 * remaining methods return the stored pipeline and scissor area and an untextured setup.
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

public record CircleBorderElementRenderState(
		RenderPipeline pipeline,
		Matrix3x2f pose,
		ScreenRectangle scissorArea,
		float radius,
		int color
) implements GuiElementRenderState {
	@Override
	public void buildVertices(VertexConsumer vertices) {
		// The loop runs from 0 to 360 inclusive, so the last pair repeats the first angle and
		// closes the ring. Each step emits the outer point at radius + 0.5 and then the inner
		// point at radius, so radius 10 gives 361 pairs going from 10.5 to 10.
		for (int i = 0; i <= 360; i++) {
			double theta = Math.toRadians(i);
			vertices.addVertexWith2DPose(this.pose, (float) (Math.cos(theta) * (this.radius + 0.5f)), (float) (Math.sin(theta) * (this.radius + 0.5f))).setColor(this.color);
			vertices.addVertexWith2DPose(this.pose, (float) (Math.cos(theta) * this.radius), (float) (Math.sin(theta) * this.radius)).setColor(this.color);
		}
	}

	@Override
	public @NotNull TextureSetup textureSetup() {
		return TextureSetup.noTexture();
	}

	@Override
	public ScreenRectangle bounds() {
		// The ring is centred on the pose origin and its outer edge lies half a unit past radius,
		// so the rectangle reaches one unit further on every side.
		ScreenRectangle screenRect = new ScreenRectangle(new ScreenPosition((int) -radius - 1, (int) -radius - 1), (int) Math.ceil(radius * 2) + 2, (int) Math.ceil(radius * 2) + 2).transformMaxBounds(this.pose);
		// With no scissor area the whole transformed square is reported; otherwise only its
		// overlap with the scissor area is reported.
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
