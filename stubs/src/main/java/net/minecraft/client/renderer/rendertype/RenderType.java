// Stand-in for Minecraft's render type (net.minecraft.client.renderer.rendertype.RenderType).
package net.minecraft.client.renderer.rendertype;

public final class RenderType {
    public static RenderType create(String name, RenderSetup setup) { return new RenderType(); }
}
