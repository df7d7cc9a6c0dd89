package io.github.nordarel.civmod.snitch;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.CameraRenderState;

// SKELETON: filled in by the snitch issue
public class SnitchManager {
    public SnitchManager(SnitchSettings settings) {
    }

    public void handleTick() {
    }

    public void handleRenderBlockOverlay(PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }

    public void clearGoneSnitches() {
    }
}
