// Stand-in for Minecraft's GUI texture binding (net.minecraft.client.gui.render.TextureSetup): only the untextured setup.
package net.minecraft.client.gui.render;

public final class TextureSetup {
    private static final TextureSetup NO_TEXTURE = new TextureSetup();

    public static TextureSetup noTexture() { return NO_TEXTURE; }
}
