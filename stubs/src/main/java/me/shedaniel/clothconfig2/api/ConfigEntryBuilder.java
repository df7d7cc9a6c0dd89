// Stand-in for Cloth Config's entry builder factory (me.shedaniel.clothconfig2.api.ConfigEntryBuilder).
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public FieldBuilder.BooleanToggleBuilder startBooleanToggle(Component name, boolean value) { return new FieldBuilder.BooleanToggleBuilder(name, value); }
    public FieldBuilder.IntSliderBuilder startIntSlider(Component name, int value, int min, int max) { return new FieldBuilder.IntSliderBuilder(name, value, min, max); }
    public FieldBuilder.ColorFieldBuilder startColorField(Component name, int value) { return new FieldBuilder.ColorFieldBuilder(name, value); }
    public FieldBuilder.KeyCodeBuilder fillKeybindingField(Component name, KeyMapping binding) { return new FieldBuilder.KeyCodeBuilder(name, binding); }
    public SubCategoryBuilder startSubCategory(Component name) { return new SubCategoryBuilder(name); }
}
