// Stand-in for Fabric API's HUD element registry (net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry): an ordered layer list.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /**
     * Only the subtitles layer exists here and draws nothing; Fabric API knows all vanilla HUD
     * layers.
     */
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.SUBTITLES));
    private static final List<HudElement> ELEMENTS = new ArrayList<>(List.of((graphics, deltaTracker) -> {}));

    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
        int index = IDS.indexOf(after);
        if (index < 0) throw new IllegalArgumentException("No HUD element " + after);
        IDS.add(index + 1, id);
        ELEMENTS.add(index + 1, element);
    }

    public static void renderAll(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (HudElement element : List.copyOf(ELEMENTS)) element.render(graphics, deltaTracker);
    }
}
