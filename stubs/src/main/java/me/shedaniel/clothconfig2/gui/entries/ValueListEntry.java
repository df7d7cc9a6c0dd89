// Stand-in helper for Cloth Config's value rows: holds the value, its default and the save consumer.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class ValueListEntry<T> extends TooltipListEntry<T> {
    private final T original;
    protected final Consumer<T> saveConsumer;
    private final T defaultValue;
    protected T value;

    protected ValueListEntry(Component fieldName, T value, T defaultValue, Consumer<T> saveConsumer, Component[] tooltip) {
        super(fieldName, () -> tooltip == null || tooltip.length == 0 ? Optional.empty() : Optional.of(tooltip));
        this.original = this.value = value;
        this.defaultValue = defaultValue;
        this.saveConsumer = saveConsumer;
    }

    @Override public T getValue() { return value; }
    public void setValue(T value) { this.value = value; }
    @Override public Optional<T> getDefaultValue() { return Optional.ofNullable(defaultValue); }
    @Override public boolean isEdited() { return !Objects.equals(value, original); }
    @Override public void save() { if (saveConsumer != null) saveConsumer.accept(value); }
    protected abstract Component valueText();

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        super.extractRenderState(guiGraphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
        Font font = Minecraft.getInstance().font;
        Component text = valueText();
        guiGraphics.text(font, getDisplayedFieldName(), x, y + 6, getPreferredTextColor());
        guiGraphics.text(font, text, x + entryWidth - font.width(text), y + 6, getPreferredTextColor());
    }
}
