/*
 * Builds four world render types for coloured geometry: quads and lines, each in a depth-tested
 * and a see-through form. quads and lines each build a finished main pipeline from position-colour
 * or line shaders. They also prepare an unbuilt base builder, and create hands that builder to
 * OitPipelineSet and attaches the resulting set to the render type. A type is see-through exactly
 * when no depth-stencil state is passed, so the Optional argument also acts as the variant switch.
 * All four constants are built during class initialisation.
 */
package io.github.nordarel.civmod.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.renderpearl.api.pipeline.BlendFunction;
import com.mojang.renderpearl.api.pipeline.ColorTargetState;
import com.mojang.renderpearl.api.pipeline.CompareOp;
import com.mojang.renderpearl.api.pipeline.DepthStencilState;
import com.mojang.renderpearl.api.pipeline.PrimitiveTopology;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.Optional;

import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.client.renderer.oit.OitPipelineSet;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
public class SnitchRenderTypes {
	/**
	 * This state uses GREATER_THAN with depth writes enabled, and only QUADS uses it.
	 */
	private static final DepthStencilState DEPTH_TESTED_WRITE = new DepthStencilState(CompareOp.GREATER_THAN, true);
	/**
	 * This state keeps the same comparison and writes and adds two 1.0 arguments. Only LINES uses
	 * it.
	 */
	private static final DepthStencilState DEPTH_BIASED_WRITE = new DepthStencilState(CompareOp.GREATER_THAN, true, 1.0F, 1.0F);

	public static final RenderType QUADS = quads("quads", Optional.of(DEPTH_TESTED_WRITE));
	public static final RenderType LINES = lines("lines", Optional.of(DEPTH_BIASED_WRITE));
	/**
	 * Optional.empty() leaves the main pipeline without a depth-stencil state. Through
	 * depth.isEmpty(), it also makes create drop the depth test from the OitPipelineSet.
	 */
	public static final RenderType SEE_THROUGH_QUADS = quads("see_through_quads", Optional.empty());
	public static final RenderType SEE_THROUGH_LINES = lines("see_through_lines", Optional.empty());

	private static RenderType quads(String name, Optional<DepthStencilState> depth) {
		RenderPipeline pipeline = RenderPipeline.builder()
				.withLocation(Identifier.fromNamespaceAndPath("civmod", "pipelines/" + name))
				.withBindGroupLayout(BindGroupLayouts.PROJECTION)
				.withBindGroupLayout(BindGroupLayouts.DYNAMIC_TRANSFORMS)
				.withVertexShader("core/position_color")
				.withFragmentShader("core/position_color")
				.withColorTargetState(new ColorTargetState(BlendFunction.TRANSLUCENT))
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withDepthStencilState(depth)
				.withCull(false)
				.build();

		// The base builder repeats the shaders, vertex format, topology and cull setting. It
		// leaves out the PROJECTION layout, location, blend state and depth state, and it is
		// passed to OitPipelineSet.builder without being built.
		RenderPipeline.Builder oitBase = RenderPipeline.builder()
				.withBindGroupLayout(BindGroupLayouts.DYNAMIC_TRANSFORMS)
				.withVertexShader("core/position_color")
				.withFragmentShader("core/position_color")
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withCull(false);

		// The see-through flag comes only from the depth argument, so any supplied state produces
		// a depth-tested type.
		return create(name, pipeline, oitBase, depth.isEmpty());
	}

	private static RenderType lines(String name, Optional<DepthStencilState> depth) {
		RenderPipeline pipeline = RenderPipeline.builder()
				.withLocation(Identifier.fromNamespaceAndPath("civmod", "pipelines/" + name))
				.withBindGroupLayout(BindGroupLayouts.GLOBALS)
				.withBindGroupLayout(BindGroupLayouts.PROJECTION)
				.withBindGroupLayout(BindGroupLayouts.DYNAMIC_TRANSFORMS)
				.withBindGroupLayout(BindGroupLayouts.FOG)
				.withVertexShader("core/rendertype_lines")
				.withFragmentShader("core/rendertype_lines")
				.withColorTargetState(new ColorTargetState(BlendFunction.TRANSLUCENT))
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR_NORMAL_LINE_WIDTH)
				.withPrimitiveTopology(PrimitiveTopology.LINES)
				.withDepthStencilState(depth)
				.withCull(false)
				.build();

		// Unlike the main lines pipeline, this base drops GLOBALS and PROJECTION but keeps
		// DYNAMIC_TRANSFORMS and FOG.
		RenderPipeline.Builder oitBase = RenderPipeline.builder()
				.withBindGroupLayout(BindGroupLayouts.DYNAMIC_TRANSFORMS)
				.withBindGroupLayout(BindGroupLayouts.FOG)
				.withVertexShader("core/rendertype_lines")
				.withFragmentShader("core/rendertype_lines")
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR_NORMAL_LINE_WIDTH)
				.withPrimitiveTopology(PrimitiveTopology.LINES)
				.withCull(false);

		return create(name, pipeline, oitBase, depth.isEmpty());
	}

	private static RenderType create(String name, RenderPipeline pipeline, RenderPipeline.Builder oitBase, boolean seeThrough) {
		// The OitPipelineSet and the render type take a "snitchmod_" prefix, while pipeline
		// locations use the "civmod" namespace. For example, "lines" gives "snitchmod_lines" and
		// "civmod:pipelines/lines".
		OitPipelineSet.Builder oit = OitPipelineSet.builder("snitchmod_" + name, oitBase);
		// withoutDepthTest is applied only for see-through types, so the set matches a main
		// pipeline that has no depth state.
		if (seeThrough) {
			oit.withoutDepthTest();
		}
		return RenderType.create("snitchmod_" + name, RenderSetup.builder(pipeline).setOitPipelines(oit.build()).createRenderSetup());
	}
}
