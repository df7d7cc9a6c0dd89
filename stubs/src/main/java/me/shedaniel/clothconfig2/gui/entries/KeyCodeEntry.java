// Stand-in for Cloth Config's key binding row (me.shedaniel.clothconfig2.gui.entries.KeyCodeEntry).
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class KeyCodeEntry extends ValueListEntry<InputConstants.Key> {
    private final KeyMapping binding;

    public KeyCodeEntry(Component fieldName, KeyMapping binding, InputConstants.Key value, InputConstants.Key defaultValue, Consumer<InputConstants.Key> saveConsumer, Component[] tooltip) {
        super(fieldName, value, defaultValue, saveConsumer, tooltip);
        this.binding = binding;
    }

    @Override public boolean isEdited() { return value != null && !value.getName().equals(binding.saveString()); }
    @Override public void save() { if (isEdited() && saveConsumer != null) saveConsumer.accept(value); }
    @Override protected Component valueText() { return Component.literal(value.getName()); }
}
