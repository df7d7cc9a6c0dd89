// Stand-in for Renderpearl's depth compare operations (com.mojang.renderpearl.api.pipeline.CompareOp).
package com.mojang.renderpearl.api.pipeline;

public enum CompareOp { GREATER_THAN }
