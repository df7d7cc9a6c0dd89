// Stand-in for Cloth Config's field builders (me.shedaniel.clothconfig2.impl.builders): toggle, int slider, colour, key.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.blaze3d.platform.InputConstants;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.ColorEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.KeyCodeEntry;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public abstract class FieldBuilder<T, E, B extends FieldBuilder<T, E, B>> {
    protected final Component fieldName;
    protected final T value;
    protected T defaultValue;
    protected Component[] tooltip;
    protected Consumer<T> saveConsumer;

    /**
     * Cloth Config's builders also take a reset-button label; this one takes only the field name.
     */
    protected FieldBuilder(Component fieldName, T value) { this.fieldName = fieldName; this.value = value; }

    @SuppressWarnings("unchecked")
    private B self() { return (B) this; }
    public B setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return self(); }
    public B setTooltip(Component... tooltip) { this.tooltip = tooltip; return self(); }
    public B setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return self(); }
    public abstract E build();

    public static class BooleanToggleBuilder extends FieldBuilder<Boolean, BooleanListEntry, BooleanToggleBuilder> {
        public BooleanToggleBuilder(Component fieldName, boolean value) { super(fieldName, value); }
        @Override public BooleanListEntry build() { return new BooleanListEntry(fieldName, value, defaultValue, saveConsumer, tooltip); }
    }

    public static class ColorFieldBuilder extends FieldBuilder<Integer, ColorEntry, ColorFieldBuilder> {
        public ColorFieldBuilder(Component fieldName, int value) { super(fieldName, value); }
        @Override public ColorEntry build() { return new ColorEntry(fieldName, value, defaultValue, saveConsumer, tooltip); }
    }

    public static class IntSliderBuilder extends FieldBuilder<Integer, IntegerSliderEntry, IntSliderBuilder> {
        private final int min, max;
        private Function<Integer, Component> textGetter;

        public IntSliderBuilder(Component fieldName, int value, int min, int max) { super(fieldName, value); this.min = min; this.max = max; }
        public IntSliderBuilder setTextGetter(Function<Integer, Component> textGetter) { this.textGetter = textGetter; return this; }
        @Override public IntegerSliderEntry build() { return new IntegerSliderEntry(fieldName, value, min, max, defaultValue, saveConsumer, tooltip, textGetter); }
    }

    public static class KeyCodeBuilder extends FieldBuilder<InputConstants.Key, KeyCodeEntry, KeyCodeBuilder> {
        private final KeyMapping binding;

        public KeyCodeBuilder(Component fieldName, KeyMapping binding) { super(fieldName, InputConstants.getKey(binding.saveString())); this.binding = binding; defaultValue = binding.getDefaultKey(); }
        public KeyCodeBuilder setKeySaveConsumer(Consumer<InputConstants.Key> consumer) { return setSaveConsumer(consumer); }
        @Override public KeyCodeEntry build() { return new KeyCodeEntry(fieldName, binding, value, defaultValue, saveConsumer, tooltip); }
    }
}
