// Stand-in for Renderpearl's colour target state (com.mojang.renderpearl.api.pipeline.ColorTargetState).
package com.mojang.renderpearl.api.pipeline;

public record ColorTargetState(BlendFunction blendFunction) {}
