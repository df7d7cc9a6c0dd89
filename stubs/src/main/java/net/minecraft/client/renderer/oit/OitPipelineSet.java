// Stand-in for Minecraft's order-independent transparency pipelines (net.minecraft.client.renderer.oit.OitPipelineSet).
package net.minecraft.client.renderer.oit;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

public final class OitPipelineSet {
    public static Builder builder(String name, RenderPipeline.Builder base) { return new Builder(); }

    public static final class Builder {
        public Builder withoutDepthTest() { return this; }
        public OitPipelineSet build() { return new OitPipelineSet(); }
    }
}
