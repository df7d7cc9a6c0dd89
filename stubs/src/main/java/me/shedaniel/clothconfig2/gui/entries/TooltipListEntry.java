// Stand-in for Cloth Config's row with an optional tooltip (me.shedaniel.clothconfig2.gui.entries.TooltipListEntry).
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class TooltipListEntry<T> extends AbstractConfigListEntry<T> {
    private final Supplier<Optional<Component[]>> tooltip;

    protected TooltipListEntry(Component fieldName, Supplier<Optional<Component[]>> tooltip) { super(fieldName); this.tooltip = tooltip; }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        // Hovered tooltip lines are drawn straight beside the mouse here, whereas Cloth Config
        // queues a tooltip on its screen.
        Component[] lines = isHovered && tooltip != null ? tooltip.get().orElse(new Component[0]) : new Component[0];
        for (int i = 0; i < lines.length; i++) guiGraphics.text(Minecraft.getInstance().font, lines[i], mouseX + 12, mouseY - 12 + i * 10, 0xFFFFFFFF);
    }
}
