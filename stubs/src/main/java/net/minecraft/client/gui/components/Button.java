// Stand-in for Minecraft's button (net.minecraft.client.gui.components.Button): recorded as a fill and its centred label.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    /**
     * No keyboard activation exists here; Minecraft's buttons also press on Enter or Space when
     * focused.
     */
    public void onPress() { onPress.onPress(this); }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) { onPress(); }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        // A flat fill in fixed greys replaces Minecraft's textured button sprites, and hover is
        // not shown.
        graphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), active ? 0xFF555555 : 0xFF2A2A2A);
        graphics.centeredText(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, active ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static final class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return size(width, height);
        }

        public Button build() { return new Button(x, y, width, height, message, onPress); }
    }
}
