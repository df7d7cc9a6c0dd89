// Stand-in for Minecraft's render type setup (net.minecraft.client.renderer.rendertype.RenderSetup).
package net.minecraft.client.renderer.rendertype;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import net.minecraft.client.renderer.oit.OitPipelineSet;

public final class RenderSetup {
    public static Builder builder(RenderPipeline pipeline) { return new Builder(); }

    public static final class Builder {
        public Builder setOitPipelines(OitPipelineSet oitPipelines) { return this; }
        public RenderSetup createRenderSetup() { return new RenderSetup(); }
    }
}
