// Stand-in for Renderpearl's render pipeline description (com.mojang.renderpearl.api.pipeline.RenderPipeline): keeps what the builder got.
package com.mojang.renderpearl.api.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;

@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
public record RenderPipeline(Identifier location, List<BindGroupLayout> bindGroupLayouts, String vertexShader, String fragmentShader,
        ColorTargetState colorTargetState, VertexFormat vertexFormat, PrimitiveTopology primitiveTopology,
        Optional<DepthStencilState> depthStencilState, boolean cull) {
    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Identifier location;
        private final List<BindGroupLayout> bindGroupLayouts = new ArrayList<>();
        private String vertexShader;
        private String fragmentShader;
        private ColorTargetState colorTargetState;
        private VertexFormat vertexFormat;
        private PrimitiveTopology primitiveTopology;
        private Optional<DepthStencilState> depthStencilState = Optional.empty();
        private boolean cull = true;

        public Builder withLocation(Identifier location) { this.location = location; return this; }

        public Builder withBindGroupLayout(BindGroupLayout layout) { bindGroupLayouts.add(layout); return this; }

        public Builder withVertexShader(String shader) { vertexShader = shader; return this; }

        public Builder withFragmentShader(String shader) { fragmentShader = shader; return this; }

        public Builder withColorTargetState(ColorTargetState state) { colorTargetState = state; return this; }

        public Builder withVertexBinding(int slot, VertexFormat format) { vertexFormat = format; return this; }

        public Builder withPrimitiveTopology(PrimitiveTopology topology) { primitiveTopology = topology; return this; }

        public Builder withDepthStencilState(Optional<DepthStencilState> state) { depthStencilState = state; return this; }

        public Builder withCull(boolean cull) { this.cull = cull; return this; }

        public RenderPipeline build() {
            return new RenderPipeline(location, List.copyOf(bindGroupLayouts), vertexShader, fragmentShader, colorTargetState,
                    vertexFormat, primitiveTopology, depthStencilState, cull);
        }
    }
}
