/*
 * Opens the settings screen by command before each test and drives two of its sub-screens by
 * pressing their buttons: the entity toggle screen and the player list screen. It checks that each
 * change is saved to the config file at once and that leaving returns to the settings screen.
 * Teardown restores the group and player types and resaves the config.
 */
package io.github.nordarel.civmod.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.config.CivModConfig;
import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.radar.GroupType;

import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerScreensTest {
    private final Minecraft mc = TestClient.boot();
    private final PlayerSettings players = CivMod.config().players();
    private final Path file = mc.gameDirectory.toPath().resolve("config/civmod.json");
    private ClothConfigScreen settings;

    @BeforeEach
    void setUp() throws Exception {
        mc.gui.setScreen(null);
        mc.runCommand("civmod");
        mc.tick();
        settings = (ClothConfigScreen) mc.gui.screen();
    }

    @AfterEach
    void tearDown() {
        mc.gui.setScreen(null);
        CivMod.config().radar().setGroupShown(GroupType.AGGRESSIVE, true);
        players.setPlayerType("Steve", PlayerType.Neutral);
        players.setPlayerType("alex", PlayerType.Neutral);
        CivMod.config().save();
    }

    private Screen openFrom(String row) {
        ((Button) settings.find(row).children().get(0)).onPress();
        return mc.gui.screen();
    }

    private static Button button(Screen screen, String label) {
        return (Button) screen.children().stream()
                .filter(w -> w instanceof Button b && b.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    @Test
    void entityScreenSavesAggressiveOff() {
        Screen screen = openFrom("civmod.config.radar.entities");
        button(screen, "Aggressive Mobs: ON").onPress();
        // The label has flipped to OFF.
        button(screen, "Aggressive Mobs: OFF");
        // Reloading from disk proves the toggle was saved immediately, without a separate save
        // step.
        assertFalse(CivModConfig.load(file).radar().isGroupShown(GroupType.AGGRESSIVE));

        // This key event must close the sub-screen and return to the settings screen.
        screen.keyPressed(new KeyEvent(41, 41, 0));
        assertSame(settings, mc.gui.screen());
    }

    @Test
    void managePlayersScreenSetsTypes() {
        Screen screen = openFrom("civmod.config.players.manage");
        // The first child of the screen is the name input box.
        EditBox name = (EditBox) screen.children().get(0);
        name.setValue("Steve");
        button(screen, "Enemy").onPress();
        name.setValue("alex");
        button(screen, "Ally").onPress();
        // A rendered frame must list the new ally and enemy.
        assertTrue(mc.renderFrame().texts.stream().map(t -> t.string()).toList().containsAll(List.of("Allies: alex", "Enemies: Steve")));

        // A blank name does nothing; Neutral removes.
        name.setValue(" ");
        // With a blank name, the Steve enemy entry is unchanged and nothing is added.
        button(screen, "Enemy").onPress();
        assertEquals(List.of("Steve"), players.getPlayers(PlayerType.Enemy));
        name.setValue("alex");
        button(screen, "Neutral").onPress();
        // Reloading from disk shows that removing alex was saved.
        PlayerSettings loaded = CivModConfig.load(file).players();
        // The lookup succeeds in upper case, so names are matched regardless of case.
        assertEquals(PlayerType.Enemy, loaded.getPlayerType("STEVE"));
        assertEquals(List.of(), loaded.getPlayers(PlayerType.Ally));

        button(screen, "Done").onPress();
        assertSame(settings, mc.gui.screen());
    }
}
