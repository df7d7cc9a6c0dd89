/*
 * Opens the position editor from the settings screen and checks that dragging the radar, clicking
 * with another button and pressing a nudge key each update the linked x slider. It also checks
 * that the radar's drawn position follows the slider on the next frame. Tests run with no player
 * or level loaded.
 */
package io.github.nordarel.civmod.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.radar.Radar;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PositionEditorScreenTest {
    private final Minecraft mc = TestClient.boot();

    @BeforeEach
    void setUp() {
        mc.gui.setScreen(null);
        mc.player = null;
        mc.level = null;
    }

    @AfterEach
    void tearDown() {
        mc.gui.setScreen(null);
    }

    @Test
    void dragResetAndNudgeMoveTheRadarSliders() throws Exception {
        mc.runCommand("civmod");
        mc.tick();
        ClothConfigScreen settings = (ClothConfigScreen) mc.gui.screen();
        ((Button) settings.find("civmod.config.radar.position").children().get(0)).onPress();
        PositionEditorScreen editor = (PositionEditorScreen) mc.gui.screen();
        IntegerSliderEntry radarX = settings.find("civmod.config.radar.x");

        // A frame is rendered first so the radar has a display position to click on.
        mc.renderFrame();
        Radar radar = CivMod.radar().getRadar();
        editor.mouseClicked(new MouseButtonEvent(radar.getRadarDisplayX(), radar.getRadarDisplayY(), 1), false);
        // The radar is dragged from its current spot to screen x 200, which the slider records as
        // 500.
        editor.mouseDragged(new MouseButtonEvent(200, 120, 1), 150, 70);
        editor.mouseReleased(new MouseButtonEvent(200, 120, 1));
        assertEquals(500, radarX.getValue());

        // The radar follows the slider through the preview.
        mc.renderFrame();
        // The next frame places the radar at x 200 again, this time read back from the slider
        // value.
        assertEquals(200, radar.getRadarDisplayX());

        editor.mouseClicked(new MouseButtonEvent(200, 120, 3), false);
        // Clicking with button 3 resets the slider to 0.
        assertEquals(0, radarX.getValue());

        editor.keyPressed(new KeyEvent(79, 79, 0));
        // The key press nudges the slider from 0 to 2.
        assertEquals(2, radarX.getValue());
    }
}
