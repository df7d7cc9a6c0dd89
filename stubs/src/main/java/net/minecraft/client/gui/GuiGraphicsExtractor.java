// Stand-in for Minecraft's GUI frame extractor (net.minecraft.client.gui.GuiGraphicsExtractor): records what a frame draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
    public record Text(String string, int x, int y, int color, @Nullable Component component, Matrix3x2f pose) {}
    public record Fill(int x1, int y1, int x2, int y2, int color, Matrix3x2f pose) {}
    public record Outline(int x, int y, int width, int height, int color, Matrix3x2f pose) {}
    public record Face(PlayerSkin skin, int x, int y, int size, Matrix3x2f pose) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Outline> outlines = new ArrayList<>();
    public final List<Face> faces = new ArrayList<>();
    public final GuiRenderState guiRenderState = new GuiRenderState();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int guiWidth;
    private final int guiHeight;

    public GuiGraphicsExtractor(int guiWidth, int guiHeight) { this.guiWidth = guiWidth; this.guiHeight = guiHeight; }

    public int guiWidth() { return guiWidth; }

    public int guiHeight() { return guiHeight; }

    public Matrix3x2fStack pose() { return pose; }

    public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, true); }

    /**
     * Font and shadow flag are ignored; only the text, position, colour and a copy of the current
     * pose are recorded.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(new Text(text, x, y, color, null, new Matrix3x2f(pose))); }

    public void text(Font font, Component text, int x, int y, int color) { texts.add(new Text(text.getString(), x, y, color, text, new Matrix3x2f(pose))); }

    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x - font.width(text) / 2, y, color); }

    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color, new Matrix3x2f(pose))); }

    public void outline(int x, int y, int width, int height, int color) { outlines.add(new Outline(x, y, width, height, color, new Matrix3x2f(pose))); }

    /**
     * Only the stack count is recorded; Minecraft also draws the durability bar and cooldown
     * overlay, and skips empty stacks.
     */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) { itemCount(font, stack, x, y, null); }

    private void itemCount(Font font, ItemStack stack, int x, int y, @Nullable String text) {
        if (stack.getCount() != 1 || text != null) {
            String count = text == null ? String.valueOf(stack.getCount()) : text;
            text(font, count, x + 17 - font.width(count), y + 9, -1, true);
        }
    }
}
