/*
 * Drives the settings screen through the shared client: opening it by key, by command and from the
 * mod list entry point; ignoring the key while the HUD is hidden or another screen is up; saving
 * the radar distance and a rebound key to disk; and previewing an unsaved size live. Each test
 * records the values it changes and restores and resaves them, because the client and its files
 * outlive the test.
 */
package io.github.nordarel.civmod.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.Keybinds;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.radar.RadarSettings;

import java.nio.file.Files;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.KeyCodeEntry;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CivModConfigScreenTest {
    /**
     * These are instance fields, so they are evaluated again for each test method against the same
     * booted client.
     */
    private final Minecraft mc = TestClient.boot();
    private final RadarSettings radar = CivMod.config().radar();
    /**
     * The default key is kept so that teardown can rebind it after a test changes the binding.
     */
    private final InputConstants.Key key = Keybinds.SETTINGS.getDefaultKey();
    private int distance;

    @BeforeEach
    void setUp() {
        mc.gui.setScreen(null);
        distance = radar.getRadarDistance();
    }

    /**
     * Restores the radar distance and the key, then writes both the config and options files, so
     * later tests start from the same state on disk.
     */
    @AfterEach
    void tearDown() {
        mc.gui.setScreen(null);
        mc.gui.hud.setHidden(false);
        radar.setRadarDistance(distance);
        CivMod.config().save();
        Keybinds.SETTINGS.setKey(key);
        KeyMapping.resetMapping();
        mc.options.save();
    }

    /**
     * Key presses are handled on the next tick, so tick() runs after the press and release.
     */
    private void tap(InputConstants.Key pressed) {
        mc.keyboardHandler.press(pressed);
        mc.keyboardHandler.release(pressed);
        mc.tick();
    }

    private String read(String file) throws Exception {
        return Files.readString(mc.gameDirectory.toPath().resolve(file));
    }

    /**
     * The command opens the screen only on the following tick; a screen of another type would fail
     * the cast.
     */
    private ClothConfigScreen open(String command) throws Exception {
        mc.gui.setScreen(null);
        mc.runCommand(command);
        mc.tick();
        return (ClothConfigScreen) mc.gui.screen();
    }

    @Test
    void opensFromEveryStart() throws Exception {
        tap(key);
        assertInstanceOf(ClothConfigScreen.class, mc.gui.screen());
        // Both the bare command and its settings subcommand must open the settings screen.
        open("civmod");
        open("civmod settings");
        Screen other = new Screen(Component.literal("Other")) {};
        // The screen built by the mod list entry point returns to its parent when closed.
        FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(other).onClose();
        assertSame(other, mc.gui.screen());

        // Dropped while the HUD is hidden or another screen is open.
        mc.gui.hud.setHidden(true);
        mc.gui.setScreen(null);
        tap(key);
        assertNull(mc.gui.screen());
        mc.gui.hud.setHidden(false);
        // The key is held while another screen is opened and a tick runs, so the press arrives
        // with that screen already up.
        mc.keyboardHandler.press(key);
        mc.gui.setScreen(other);
        mc.tick();
        mc.keyboardHandler.release(key);
        assertSame(other, mc.gui.screen());
    }

    @Test
    void savingWritesTheConfigFileAndKeys() throws Exception {
        // The code 22 is used only as a key that differs from the default.
        InputConstants.Key newKey = InputConstants.Type.KEYBOARD.getOrCreate(22);
        ClothConfigScreen screen = open("civmod");
        screen.<IntegerSliderEntry>find("civmod.config.radar.distance").setValue(40);
        screen.<KeyCodeEntry>find("key.civmod.settings").setValue(newKey);
        // saveAll writes both the config file and the key options file.
        screen.saveAll();
        screen.onClose();
        assertTrue(read("config/civmod.json").contains("\"radarDistance\": 40"));
        assertTrue(read("options.txt").contains("key_key.civmod.settings:" + newKey.getName()));
        // The old key no longer opens the screen, while the new one does.
        tap(key);
        assertNull(mc.gui.screen());
        tap(newKey);
        assertInstanceOf(ClothConfigScreen.class, mc.gui.screen());
    }

    @Test
    void openScreenPreviewsUnsavedAppearance() throws Exception {
        // The stored size is kept so the test can show that closing without saving restores it.
        float stored = radar.getRadarSize();
        ClothConfigScreen screen = open("civmod");
        screen.<IntegerSliderEntry>find("civmod.config.radar.size").setValue(60);
        // The slider value of 60 is applied at once as a size of 0.6, the value divided by 100.
        assertEquals(0.6f, radar.getRadarSize(), 1e-6);
        screen.onClose();
        assertEquals(stored, radar.getRadarSize());
    }
}
