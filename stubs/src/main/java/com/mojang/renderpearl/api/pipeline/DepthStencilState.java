// Stand-in for Renderpearl's depth state (com.mojang.renderpearl.api.pipeline.DepthStencilState).
package com.mojang.renderpearl.api.pipeline;

public record DepthStencilState(CompareOp depthTest, boolean writeDepth, float depthBiasScaleFactor, float depthBiasConstant) {
    public DepthStencilState(CompareOp depthTest, boolean writeDepth) { this(depthTest, writeDepth, 0, 0); }
}
