// Stand-in for Minecraft's render type setup (net.minecraft.client.renderer.rendertype.RenderSetup).
package net.minecraft.client.renderer.rendertype;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import net.minecraft.client.renderer.oit.OitPipelineSet;

import org.jetbrains.annotations.Nullable;

public record RenderSetup(RenderPipeline pipeline, @Nullable OitPipelineSet oitPipelines) {
    public static Builder builder(RenderPipeline pipeline) { return new Builder(pipeline); }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private OitPipelineSet oitPipelines;

        private Builder(RenderPipeline pipeline) { this.pipeline = pipeline; }

        public Builder setOitPipelines(OitPipelineSet oitPipelines) { this.oitPipelines = oitPipelines; return this; }

        public RenderSetup createRenderSetup() { return new RenderSetup(pipeline, oitPipelines); }
    }
}
