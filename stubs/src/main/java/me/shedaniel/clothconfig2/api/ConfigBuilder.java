// Stand-in for Cloth Config's screen builder (me.shedaniel.clothconfig2.api.ConfigBuilder).
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, List<AbstractConfigListEntry<?>>> categories = new LinkedHashMap<>();
    private final ConfigEntryBuilder entryBuilder = new ConfigEntryBuilder();
    private Screen parent;
    private Component title = Component.empty();
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    /**
     * Sets nothing in this stub, while Cloth Config turns on a transparent screen background.
     */
    public ConfigBuilder transparentBackground() { return this; }
    public ConfigEntryBuilder entryBuilder() { return entryBuilder; }
    public ConfigCategory getOrCreateCategory(Component title) { return new ConfigCategory(categories.computeIfAbsent(title.getString(), k -> new ArrayList<>())); }
    public Screen build() { return new ClothConfigScreen(parent, title, categories, savingRunnable); }
}
