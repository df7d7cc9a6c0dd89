// Stand-in for Cloth Config's built settings screen (me.shedaniel.clothconfig2.gui.ClothConfigScreen): category tabs, rows, save, close.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public class ClothConfigScreen extends Screen {
    private static final int LEFT = 20;
    private final Screen parent;
    private final Map<String, List<AbstractConfigListEntry<?>>> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, Map<String, List<AbstractConfigListEntry<?>>> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public void saveAll() {
        categories.values().forEach(entries -> entries.forEach(AbstractConfigListEntry::save));
        if (savingRunnable != null) savingRunnable.run();
    }

    @Override
    public void onClose() { Minecraft.getInstance().gui.setScreen(parent); }

    @SuppressWarnings("unchecked")
    public <E extends AbstractConfigListEntry<?>> E find(String keyOrText) {
        List<AbstractConfigListEntry<?>> found = new ArrayList<>();
        categories.values().forEach(entries -> collect(entries, keyOrText, found));
        return found.isEmpty() ? null : (E) found.get(0);
    }

    private static void collect(List<AbstractConfigListEntry<?>> entries, String keyOrText, List<AbstractConfigListEntry<?>> found) {
        for (AbstractConfigListEntry<?> entry : entries) {
            Component name = entry.getDisplayedFieldName();
            if (keyOrText.equals(name.getString()) || name.getContents() instanceof TranslatableContents t && keyOrText.equals(t.getKey())) found.add(entry);
            if (entry instanceof SubCategoryListEntry sub) collect(sub.getValue(), keyOrText, found);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.centeredText(font, title, width / 2, 8, 0xFFFFFFFF);
        int x = LEFT, y = 44, entryWidth = width - 2 * LEFT;
        for (String name : categories.keySet()) {
            guiGraphics.text(font, name, x + 6, 26, x == LEFT ? 0xFFFFFF55 : 0xFFA0A0A0);
            x += font.width(name) + 16;
        }
        // Only the first category's rows are drawn and tabs cannot be switched, unlike Cloth
        // Config, where choosing a tab shows that category's rows.
        List<AbstractConfigListEntry<?>> rows = categories.isEmpty() ? List.of() : categories.values().iterator().next();
        for (int i = 0; i < rows.size(); i++) {
            AbstractConfigListEntry<?> entry = rows.get(i);
            int h = entry.getItemHeight();
            entry.extractRenderState(guiGraphics, i, y, LEFT, entryWidth, h, mouseX, mouseY, mouseX >= LEFT && mouseX < LEFT + entryWidth && mouseY >= y && mouseY < y + h, partialTick);
            y += h;
        }
    }
}
