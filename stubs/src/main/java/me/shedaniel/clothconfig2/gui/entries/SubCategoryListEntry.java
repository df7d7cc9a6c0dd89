// Stand-in for Cloth Config's sub-category row holding child rows (me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry).
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class SubCategoryListEntry extends TooltipListEntry<List<AbstractConfigListEntry<?>>> {
    private final List<AbstractConfigListEntry<?>> entries;

    public SubCategoryListEntry(Component fieldName, List<AbstractConfigListEntry<?>> entries) { super(fieldName, null); this.entries = entries; }

    @Override public List<AbstractConfigListEntry<?>> getValue() { return entries; }
    @Override public Optional<List<AbstractConfigListEntry<?>>> getDefaultValue() { return Optional.empty(); }
    @Override public boolean isEdited() { return entries.stream().anyMatch(AbstractConfigListEntry::isEdited); }
    @Override public void save() { entries.forEach(AbstractConfigListEntry::save); }
    /**
     * Counts every child row as always shown, while Cloth Config's sub-category starts collapsed
     * and adds child heights only when expanded.
     */
    @Override public int getItemHeight() { return 24 + entries.stream().mapToInt(AbstractConfigListEntry::getItemHeight).sum(); }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        guiGraphics.text(Minecraft.getInstance().font, getDisplayedFieldName(), x, y + 6, getPreferredTextColor());
        int rowY = y + 24;
        for (int i = 0; i < entries.size(); i++) {
            AbstractConfigListEntry<?> entry = entries.get(i);
            int h = entry.getItemHeight();
            boolean hovered = mouseX >= x + 10 && mouseX < x + entryWidth && mouseY >= rowY && mouseY < rowY + h;
            entry.extractRenderState(guiGraphics, i, rowY, x + 10, entryWidth - 10, h, mouseX, mouseY, hovered, delta);
            rowY += h;
        }
    }
}
