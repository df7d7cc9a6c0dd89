// Stand-in for Minecraft's extracted world frame (net.minecraft.client.renderer.state.LevelRenderState).
package net.minecraft.client.renderer.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
    public final List<EntityRenderState> entityRenderStates = new ArrayList<>();
}
