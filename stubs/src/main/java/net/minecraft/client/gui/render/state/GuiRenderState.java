// Stand-in for Minecraft's GUI render state (net.minecraft.client.gui.render.state.GuiRenderState): keeps submitted elements.
package net.minecraft.client.gui.render.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

public class GuiRenderState {
    public final List<GuiElementRenderState> elements = new ArrayList<>();

    public void submitGuiElement(GuiElementRenderState element) { elements.add(element); }
}
