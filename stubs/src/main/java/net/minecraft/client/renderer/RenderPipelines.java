// Stand-in for Minecraft's pipeline registry (net.minecraft.client.renderer.RenderPipelines); nothing reads what is registered.
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

public final class RenderPipelines {
    public static RenderPipeline register(RenderPipeline pipeline) { return pipeline; }
}
