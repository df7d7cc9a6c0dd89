// Stand-in for Renderpearl's primitive kinds (com.mojang.renderpearl.api.pipeline.PrimitiveTopology).
package com.mojang.renderpearl.api.pipeline;

public enum PrimitiveTopology { QUADS, LINES, TRIANGLES, TRIANGLE_FAN, TRIANGLE_STRIP }
