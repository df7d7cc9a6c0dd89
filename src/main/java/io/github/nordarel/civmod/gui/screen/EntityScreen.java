package io.github.nordarel.civmod.gui.screen;

import io.github.nordarel.civmod.radar.GroupType;
import io.github.nordarel.civmod.radar.RadarSettings;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Screen with one on/off button per radar entity group. Each press is stored in the radar settings
 * and saved at once, so there is nothing to confirm on Done.
 */
public class EntityScreen extends Screen {
    /**
     * Where Done returns to.
     */
    private final Screen parent;
    private final RadarSettings radar;

    public EntityScreen(Screen parent, RadarSettings radar) {
        super(Component.translatable("civmod.config.entities.title"));
        this.parent = parent;
        this.radar = radar;
    }

    @Override
    protected void init() {
        // The first row is at y 40 and each next one is 24 pixels lower, a 20-pixel button plus a
        // 4-pixel gap.
        int y = 40;
        for (GroupType type : GroupType.values()) {
            addRenderableWidget(Button.builder(label(type), b -> {
                // Flip, save, then relabel. The label reads the stored state, so relabelling
                // before the flip would show the old value.
                radar.setGroupShown(type, !radar.isGroupShown(type));
                radar.save();
                b.setMessage(label(type));
            }).bounds(width / 2 - 100, y, 200, 20).build());
            y += 24;
        }
        // Done sits 28 pixels above the bottom edge, however many groups there are.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(width / 2 - 50, height - 28, 100, 20)
                .build());
    }

    /** The group's name with its current state, e.g. "Aggressive Mobs: ON". */
    private Component label(GroupType type) {
        // The key comes from the lower-cased enum name, e.g. AGGRESSIVE gives
        // "civmod.config.entities.aggressive", so each group needs a key of that form.
        Component name = Component.translatable("civmod.config.entities." + type.name().toLowerCase());
        return CommonComponents.optionStatus(name, radar.isGroupShown(type));
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.centeredText(font, title, width / 2, 14, 0xFFFFFF);
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }
}
