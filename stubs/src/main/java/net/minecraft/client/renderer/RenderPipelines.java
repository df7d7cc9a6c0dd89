// Stand-in for Minecraft's pipeline registry (net.minecraft.client.renderer.RenderPipelines): keeps a list.
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

public final class RenderPipelines {
    public static final List<RenderPipeline> REGISTERED = new ArrayList<>();

    private RenderPipelines() {}

    public static RenderPipeline register(RenderPipeline pipeline) { REGISTERED.add(pipeline); return pipeline; }
}
