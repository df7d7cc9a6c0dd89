// Stand-in for Minecraft's screen base (net.minecraft.client.gui.screens.Screen): lifecycle, widgets, input routing, click events.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public void init(int width, int height) {
        minecraft = Minecraft.getInstance();
        font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        renderables.clear();
        focused = null;
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> children() { return children; }

    public void onClose() { minecraft.gui.setScreen(null); }

    public void removed() {}

    public boolean isPauseScreen() { return true; }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (GuiEventListener child : List.copyOf(children())) {
            if (child.mouseClicked(event, doubleClick)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) { return focused != null && focused.mouseReleased(event); }

    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) { return focused != null && focused.mouseDragged(event, dragX, dragY); }

    public boolean keyPressed(KeyEvent event) {
        // Key 41 closes unconditionally here; Minecraft's screen checks shouldCloseOnEsc first.
        if (event.key() == 41) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(event);
    }

    /**
     * Only open-URL events are acted on, always through the confirmation screen; Minecraft's
     * handler also runs and suggests commands and copies text to the clipboard.
     */
    public static void defaultHandleGameClickEvent(ClickEvent event, Minecraft minecraft, Screen screen) {
        if (event instanceof ClickEvent.OpenUrl openUrl) ConfirmLinkScreen.confirmLinkNow(screen, openUrl.uri());
    }

    public static boolean handleComponentClicked(Style style) {
        if (style == null || style.getClickEvent() == null) return false;
        Minecraft minecraft = Minecraft.getInstance();
        defaultHandleGameClickEvent(style.getClickEvent(), minecraft, minecraft.gui.screen());
        return true;
    }
}
