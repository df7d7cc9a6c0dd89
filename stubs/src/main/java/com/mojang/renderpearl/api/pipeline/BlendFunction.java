// Stand-in for Renderpearl's blend modes (com.mojang.renderpearl.api.pipeline.BlendFunction).
package com.mojang.renderpearl.api.pipeline;

public enum BlendFunction { TRANSLUCENT }
