// Stand-in for Minecraft's order-independent transparency pipelines (net.minecraft.client.renderer.oit.OitPipelineSet).
package net.minecraft.client.renderer.oit;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

public record OitPipelineSet(String name, RenderPipeline base, boolean depthTest) {
    public static Builder builder(String name, RenderPipeline.Builder base) { return new Builder(name, base); }

    public static final class Builder {
        private final String name;
        private final RenderPipeline.Builder base;
        private boolean depthTest = true;

        private Builder(String name, RenderPipeline.Builder base) { this.name = name; this.base = base; }

        public Builder withoutDepthTest() { depthTest = false; return this; }

        public OitPipelineSet build() { return new OitPipelineSet(name, base.build(), depthTest); }
    }
}
