// Stand-in for Cloth Config's base settings row (me.shedaniel.clothconfig2.api.AbstractConfigListEntry).
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
    private final Component fieldName;

    protected AbstractConfigListEntry(Component fieldName) { this.fieldName = fieldName; }

    public abstract T getValue();
    public abstract Optional<T> getDefaultValue();
    public abstract boolean isEdited();
    public void save() {}
    public Component getDisplayedFieldName() { return fieldName; }
    public int getPreferredTextColor() { return 0xFFFFFFFF; }
    public boolean isEditable() { return true; }
    public int getItemHeight() { return 24; }
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {}
    public List<? extends GuiEventListener> children() { return List.of(); }
    public List<? extends NarratableEntry> narratables() { return List.of(); }
}
