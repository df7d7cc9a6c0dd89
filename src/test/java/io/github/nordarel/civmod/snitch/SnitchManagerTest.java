/*
 * Drives the snitch features through their keybinds, chat and the cleargone command. It reads
 * results from chat lines and from the custom geometry a rendered level holds. Snitches are taken
 * from chat only while jalist auto-mode is on, so the snitches helper wraps coordinate lines
 * between two presses of that key. The client and its chat list are static and shared by all
 * tests. Each test therefore gets a server of its own, and tearDown turns off every toggle it
 * reaches before unsetting the server.
 */
package io.github.nordarel.civmod.snitch;

import static io.github.nordarel.civmod.Keybinds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.VertexConsumer.Vertex;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.Keybinds;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.render.SnitchRenderTypes;
import io.github.nordarel.civmod.util.ChatFormat;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SnitchManagerTest {
    private static final Minecraft mc = TestClient.boot();
    private static final List<Component> messages = mc.gui.hud.getChat().messages;
    private static final String NONE = "CivMod » No snitches known in this world";

    @BeforeEach
    void setUp() {
        // Drains clicks left queued on any mapping, so a stale press is not handled in this test's
        // first tick.
        for (KeyMapping key : Keybinds.all()) while (key.consumeClick());
        // A server of its own keeps each test's snitches apart.
        mc.setCurrentServer(new ServerData("Civ", UUID.randomUUID().toString()));
        mc.level = new ClientLevel(Level.OVERWORLD);
        mc.player = new LocalPlayer(new GameProfile(UUID.randomUUID(), "Me"));
        mc.level.addEntity(mc.player);
    }

    @AfterEach
    void tearDown() {
        mc.setCurrentServer(new ServerData("Civ", "empty"));
        press(SNITCH_FIELD_PREVIEW, JALIST_AUTO); // no snitch here: the preview ends cleared
        // The auto key is a toggle. If the press above just turned it on, this press turns it off
        // again, so it ends off either way.
        if (last().endsWith("on")) press(JALIST_AUTO);
        CivMod.config().snitches().setRangeOverlayVisible(false);
        CivMod.config().snitches().setPlacementHelperVisible(false);
        messages.clear();
        mc.player = null;
        mc.level = null;
        mc.setCurrentServer(null);
    }

    @Test
    void jalistImportAndList() {
        assertEquals(List.of(NONE), list());
        press(JALIST_AUTO);
        assertEquals("CivMod » Jalist auto-mode on", last());
        // Both the plain and the bracketed forms are read, and the repeat of 100 64 200 is stored
        // once. A line with only two numbers is skipped.
        chat("Snitch at 100 64 200", "Snitch at [10, 70, -30]", "Snitch at 100 64 200", "Spot 500, 600");
        // A radar line is not taken as a snitch, even though it holds three coordinates.
        mc.gui.hud.getChat().addMessage(ChatFormat.radarPrefixed(Component.literal("Bob at 300 64 300")));
        press(JALIST_AUTO);
        // Posted after auto-mode is off, so not imported.
        chat("Snitch at 40 64 40");
        assertEquals(List.of("CivMod » Snitch 10 70 -30", "CivMod » Snitch 100 64 200"), list());
        mc.level = new ClientLevel(Level.NETHER);
        // Snitches are kept per dimension, so the nether has none.
        assertEquals(List.of(NONE), list());
    }

    @Test
    void overlays() {
        snitches("100 64 200");
        mc.player.setPos(100.5, 64, 190.5); // eye at y 65.62
        press(SNITCH_RANGE_OVERLAY);
        // The field's faces sit 11 blocks either side of the block and are drawn relative to the
        // camera. x runs from 89 to 112, and minus the player's 100.5 that gives -11.5 and 11.5.
        assertEquals(Set.of(-11.5f, 11.5f), drawn(SnitchRenderTypes.QUADS, v -> v.x));
        // The same span in y, 53 to 76 around the block at 64, is measured from the eye.
        assertEquals(Set.of((float) (53 - 65.62), (float) (76 - 65.62)), drawn(SnitchRenderTypes.QUADS, v -> v.y));
        // In z, 189 and 212 minus 190.5 give -1.5 and 21.5.
        assertEquals(Set.of(-1.5f, 21.5f), drawn(SnitchRenderTypes.LINES, v -> v.z));
        mc.player.setYRot(180); // north
        // Turns the range overlay off and the placement helper on.
        press(SNITCH_RANGE_OVERLAY, SNITCH_PLACEMENT_HELPER);
        // The field 23 blocks north (z 177) and its block.
        assertEquals(Set.of(-24.5f, -13.5f, -12.5f, -1.5f), drawn(SnitchRenderTypes.SEE_THROUGH_QUADS, v -> v.z));
        press(SNITCH_PLACEMENT_HELPER);
        assertTrue(mc.renderLevel().customGeometry.isEmpty());
        press(SNITCH_FIELD_PREVIEW);
        // The preview outlines only the field, with no box for the block.
        assertEquals(Set.of(-24.5f, -1.5f), drawn(SnitchRenderTypes.SEE_THROUGH_LINES, v -> v.z));
        press(SNITCH_FIELD_PREVIEW);
        assertTrue(mc.renderLevel().customGeometry.isEmpty());
    }

    @Test
    void goneSnitches() throws Exception {
        snitches("10 64 0", "100 64 0");
        // Two toggles mark and then unmark a snitch, leaving both snitches as they were.
        press(SNITCH_TOGGLE_GONE, SNITCH_TOGGLE_GONE);
        assertEquals(List.of("CivMod » Snitch 10 64 0", "CivMod » Snitch 100 64 0"), list());
        press(SNITCH_TOGGLE_GONE);
        // The third press marks the snitch at 10 64 0 as gone.
        assertEquals(List.of("CivMod » Snitch 10 64 0 (gone)", "CivMod » Snitch 100 64 0"), list());
        press(SNITCH_RANGE_OVERLAY);
        // Gone and live snitches are drawn in two distinct colours.
        assertEquals(2, drawn(SnitchRenderTypes.QUADS, v -> v.color).size());
        mc.runCommand("civmod snitches cleargone");
        // The command removes every snitch marked as gone.
        assertEquals(List.of("CivMod » Snitch 100 64 0"), list());
    }

    private static void press(KeyMapping... mappings) {
        // Each mapping gets its own press, release and tick, in the order given.
        for (KeyMapping mapping : mappings) {
            InputConstants.Key key = InputConstants.getKey(mapping.saveString());
            mc.keyboardHandler.press(key);
            mc.keyboardHandler.release(key);
            mc.tick();
        }
    }

    private static void chat(String... lines) {
        // Added straight to chat, as if the lines had arrived from the server.
        for (String line : lines) mc.gui.hud.getChat().addMessage(Component.literal(line));
    }

    private static void snitches(String... coordinates) {
        press(JALIST_AUTO);
        chat(coordinates);
        press(JALIST_AUTO);
    }

    private static String last() {
        // Throws when chat is empty.
        return messages.get(messages.size() - 1).getString();
    }

    /** The lines the list key posts. */
    private static List<String> list() {
        // Chat is cleared first, so only the list key's own lines are returned.
        messages.clear();
        press(SNITCH_LIST);
        return messages.stream().map(Component::getString).toList();
    }

    /** The distinct values of one vertex property drawn with the type. */
    private static <T> Set<T> drawn(RenderType type, Function<Vertex, T> value) {
        // Renders a fresh level and collects into a set, so repeats collapse and the assertions
        // compare only which values occur.
        return mc.renderLevel().customGeometry.stream().filter(g -> g.renderType() == type)
                .flatMap(g -> g.vertices().stream()).map(value).collect(Collectors.toSet());
    }
}
