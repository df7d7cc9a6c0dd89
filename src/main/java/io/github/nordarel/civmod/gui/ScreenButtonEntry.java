/*
 * A row with a label on the left and one button on the right, which switches to a screen built by
 * a supplier on each click. It reports no value, no default and never any edit, so it adds nothing
 * to the screen's save state. The button is re-placed on every render, since only then are the
 * row's coordinates known.
 */
package io.github.nordarel.civmod.gui;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A config row whose only control opens another screen, e.g. the player manager.
 * The button is positioned at the row's right edge during rendering.
 */
public class ScreenButtonEntry extends TooltipListEntry<Object> {
    /** Width of the button. */
    private static final int BUTTON_WIDTH = 150;

    private final Button button;

    public ScreenButtonEntry(Component fieldName, Component label, Supplier<Screen> screen) {
        super(fieldName, null);
        // `screen.get()` runs on every click, so each click opens a fresh screen built with
        // whatever parent the supplier reads at that moment.
        this.button = Button.builder(label, b -> Minecraft.getInstance().gui.setScreen(screen.get())).size(BUTTON_WIDTH, 20).build();
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Optional<Object> getDefaultValue() {
        return Optional.empty();
    }

    @Override
    public boolean isEdited() {
        // Always false, so this row never counts toward unsaved changes.
        return false;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        super.extractRenderState(guiGraphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
        Minecraft minecraft = Minecraft.getInstance();
        guiGraphics.text(minecraft.font, getDisplayedFieldName(), x, y + 6, getPreferredTextColor());
        // The button follows the row's editability, so it is disabled whenever the entry is not
        // editable.
        button.active = isEditable();
        // Right-aligned: with an entry width of 400 at x = 20, the button starts at 20 + 400 - 150
        // = 270.
        button.setX(x + entryWidth - BUTTON_WIDTH);
        button.setY(y);
        button.extractRenderState(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    public List<? extends GuiEventListener> children() {
        return List.of(button);
    }

    @Override
    public List<? extends NarratableEntry> narratables() {
        return List.of(button);
    }
}
