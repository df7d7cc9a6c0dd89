// Stand-in for Renderpearl's render pipeline description (com.mojang.renderpearl.api.pipeline.RenderPipeline); the builder keeps nothing, nothing reads it.
package com.mojang.renderpearl.api.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public final class RenderPipeline {
    public static Builder builder() { return new Builder(); }

    @SuppressWarnings("OptionalUsedAsFieldOrParameterType")
    public static final class Builder {
        public Builder withLocation(Identifier location) { return this; }
        public Builder withBindGroupLayout(BindGroupLayout layout) { return this; }
        public Builder withVertexShader(String shader) { return this; }
        public Builder withFragmentShader(String shader) { return this; }
        public Builder withColorTargetState(ColorTargetState state) { return this; }
        public Builder withVertexBinding(int slot, VertexFormat format) { return this; }
        public Builder withPrimitiveTopology(PrimitiveTopology topology) { return this; }
        public Builder withDepthStencilState(Optional<DepthStencilState> state) { return this; }
        public Builder withCull(boolean cull) { return this; }
        public RenderPipeline build() { return new RenderPipeline(); }
    }
}
