// Stand-in for Renderpearl's shader binding group layout (com.mojang.renderpearl.api.pipeline): a name only.
package com.mojang.renderpearl.api.pipeline;

public record BindGroupLayout(String name) {}
