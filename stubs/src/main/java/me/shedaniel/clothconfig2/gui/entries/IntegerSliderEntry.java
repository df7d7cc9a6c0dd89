// Stand-in for Cloth Config's integer slider row (me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry).
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class IntegerSliderEntry extends ValueListEntry<Integer> {
    private final int min, max;
    private final Function<Integer, Component> textGetter;

    public IntegerSliderEntry(Component fieldName, int value, int min, int max, Integer defaultValue, Consumer<Integer> saveConsumer, Component[] tooltip, Function<Integer, Component> textGetter) {
        super(fieldName, value, defaultValue, saveConsumer, tooltip);
        this.min = min;
        this.max = max;
        this.textGetter = textGetter;
    }

    @Override public void setValue(Integer value) { super.setValue(Math.max(min, Math.min(max, value))); }
    @Override protected Component valueText() { return textGetter != null ? textGetter.apply(value) : Component.literal(String.valueOf(value)); }
}
