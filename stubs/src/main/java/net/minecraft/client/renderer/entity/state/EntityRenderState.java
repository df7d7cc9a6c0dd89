// Stand-in for Minecraft's extracted entity (net.minecraft.client.renderer.entity.state.EntityRenderState).
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class EntityRenderState {
    public double x, y, z;
    public @Nullable Component nameTag;
}
