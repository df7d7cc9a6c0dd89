// Stand-in for Minecraft's player face drawer (net.minecraft.client.gui.components.PlayerFaceRenderer): records the face.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.PlayerSkin;

import org.joml.Matrix3x2f;

public final class PlayerFaceRenderer {
    public static void draw(GuiGraphicsExtractor graphics, PlayerSkin skin, int x, int y, int size) { graphics.faces.add(new GuiGraphicsExtractor.Face(skin, x, y, size, new Matrix3x2f(graphics.pose()))); }
}
