// Stand-in for Cloth Config's RGB colour row (me.shedaniel.clothconfig2.gui.entries.ColorEntry).
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ColorEntry extends ValueListEntry<Integer> {
    public ColorEntry(Component fieldName, int value, Integer defaultValue, Consumer<Integer> saveConsumer, Component[] tooltip) { super(fieldName, value, defaultValue, saveConsumer, tooltip); }

    @Override protected Component valueText() { return Component.literal(String.format("#%06X", value & 0xFFFFFF)); }
}
