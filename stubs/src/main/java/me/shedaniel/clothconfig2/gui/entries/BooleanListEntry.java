// Stand-in for Cloth Config's on/off row (me.shedaniel.clothconfig2.gui.entries.BooleanListEntry).
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class BooleanListEntry extends ValueListEntry<Boolean> {
    public BooleanListEntry(Component fieldName, boolean value, Boolean defaultValue, Consumer<Boolean> saveConsumer, Component[] tooltip) { super(fieldName, value, defaultValue, saveConsumer, tooltip); }

    @Override protected Component valueText() { return Component.literal(value ? "Yes" : "No"); }
}
