// Stand-in for Cloth Config's built settings screen (me.shedaniel.clothconfig2.gui.ClothConfigScreen): category tabs, rows, save, close.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public class ClothConfigScreen extends Screen {
    private static final int LEFT = 20, TABS_Y = 24, ROWS_Y = 44;
    private final Screen parent;
    private final Map<String, List<AbstractConfigListEntry<?>>> categories;
    private final Runnable savingRunnable;
    private final boolean transparentBackground;
    private final Map<String, int[]> tabs = new HashMap<>();
    private String selected;

    public ClothConfigScreen(Screen parent, Component title, Map<String, List<AbstractConfigListEntry<?>>> categories, Runnable savingRunnable, boolean transparentBackground) {
        super(title);
        this.parent = parent;
        this.categories = Collections.unmodifiableMap(categories);
        this.savingRunnable = savingRunnable;
        this.transparentBackground = transparentBackground;
        this.selected = categories.isEmpty() ? null : categories.keySet().iterator().next();
    }

    public Map<String, List<AbstractConfigListEntry<?>>> getCategories() { return categories; }
    public String getSelectedCategory() { return selected; }
    public void selectCategory(String title) { if (categories.containsKey(title)) selected = title; }

    public void saveAll() {
        categories.values().forEach(entries -> entries.forEach(AbstractConfigListEntry::save));
        if (savingRunnable != null) savingRunnable.run();
    }

    @Override
    public void onClose() { Minecraft.getInstance().gui.setScreen(parent); }

    public static String keyOf(Component name) { return name.getContents() instanceof TranslatableContents t ? t.getKey() : name.getString(); }

    @SuppressWarnings("unchecked")
    public <E extends AbstractConfigListEntry<?>> E find(String keyOrText) {
        List<AbstractConfigListEntry<?>> found = findAll(keyOrText);
        return found.isEmpty() ? null : (E) found.get(0);
    }

    public List<AbstractConfigListEntry<?>> findAll(String keyOrText) {
        List<AbstractConfigListEntry<?>> found = new ArrayList<>();
        categories.values().forEach(entries -> collect(entries, keyOrText, found));
        return found;
    }

    private static void collect(List<AbstractConfigListEntry<?>> entries, String keyOrText, List<AbstractConfigListEntry<?>> found) {
        for (AbstractConfigListEntry<?> entry : entries) {
            if (keyOrText.equals(keyOf(entry.getFieldName())) || keyOrText.equals(entry.getFieldName().getString())) found.add(entry);
            if (entry instanceof SubCategoryListEntry sub) collect(sub.getValue(), keyOrText, found);
        }
    }

    private List<AbstractConfigListEntry<?>> shown() { return selected == null ? List.of() : categories.get(selected); }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (!transparentBackground) super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        Font font = Minecraft.getInstance().font;
        guiGraphics.centeredText(font, title, width / 2, 8, 0xFFFFFFFF);
        int x = LEFT;
        for (String name : categories.keySet()) {
            int w = font.width(name) + 12;
            tabs.put(name, new int[]{x, x + w});
            guiGraphics.text(font, name, x + 6, TABS_Y + 2, name.equals(selected) ? 0xFFFFFF55 : 0xFFA0A0A0);
            x += w + 4;
        }
        int y = ROWS_Y, entryWidth = width - 2 * LEFT;
        List<AbstractConfigListEntry<?>> rows = shown();
        for (int i = 0; i < rows.size(); i++) {
            AbstractConfigListEntry<?> entry = rows.get(i);
            int h = entry.getItemHeight();
            boolean hovered = mouseX >= LEFT && mouseX < LEFT + entryWidth && mouseY >= y && mouseY < y + h;
            entry.extractRenderState(guiGraphics, i, y, LEFT, entryWidth, h, mouseX, mouseY, hovered, partialTick);
            y += h;
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (AbstractConfigListEntry<?> entry : shown()) {
            for (GuiEventListener child : entry.children()) if (child.mouseClicked(event, doubleClick)) return true;
        }
        if (event.y() >= TABS_Y && event.y() < ROWS_Y - 4) {
            for (Map.Entry<String, int[]> tab : tabs.entrySet()) {
                if (event.x() >= tab.getValue()[0] && event.x() < tab.getValue()[1]) { selected = tab.getKey(); return true; }
            }
        }
        return super.mouseClicked(event, doubleClick);
    }
}
