/*
 * Checks that chat lines shown in the chat panel gain clickable links on detected coordinates: a
 * plain click copies the coordinate text and a shift-click opens a confirm-link screen for a map
 * address. It also checks link colouring rules and that a registered chat listener can hide lines.
 * All tests share one booted client, so each test's state is reset afterwards.
 */
package io.github.nordarel.civmod.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.event.ChatEvent;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CoordinateLinkTest {
    /**
     * Boots once per class load; every test reuses the same client and chat panel.
     */
    private static final Minecraft mc = TestClient.boot();
    private static final ChatComponent chat = mc.gui.hud.getChat();

    static {
        // Listeners cannot be removed: this one hides only lines with its marker.
        ChatEvent.EVENT.register(message -> message.getString().contains("#hidden#"));
    }

    /**
     * Chat lines, the open screen, shift state and clipboard persist on the shared client, so they
     * are cleared after every test.
     */
    @AfterEach
    void reset() {
        chat.messages.clear();
        mc.gui.setScreen(null);
        mc.setShiftDown(false);
        mc.keyboardHandler.setClipboard("");
    }

    /**
     * Flattens the line into its styled parts and keeps only styles with a click event, one per
     * detected coordinate, in text order.
     */
    private static List<Style> links(Component line) {
        return line.toFlatList().stream().map(Component::getStyle).filter(s -> s.getClickEvent() != null).toList();
    }

    @Test
    void chatLineGetsLinksThatCopyOrOpenTheMap() {
        String text = "meet me at 1200 64 -300 or [x: 5, z: 9]";
        chat.addMessage(Component.literal(text));
        // Adding links must not change the visible text.
        assertEquals(text, chat.messages.get(0).getString());
        List<Style> links = links(chat.messages.get(0));
        // Each link's custom payload carries the same text that a click copies.
        assertEquals(List.of("1200 64 -300", "5 9"), links.stream()
                .map(s -> ((ClickEvent.Custom) s.getClickEvent()).payload().flatMap(Tag::asString).orElseThrow()).toList());

        Screen.handleComponentClicked(links.get(0));
        assertEquals("1200 64 -300", mc.keyboardHandler.getClipboard());

        // With shift held, the click opens the map confirmation instead of copying, using only the
        // x and z values.
        mc.setShiftDown(true);
        Screen.handleComponentClicked(links.get(1));
        assertEquals("https://edenmc.dev/map?x=5&z=9", ((ConfirmLinkScreen) mc.gui.screen()).uri.toString());
    }

    @Test
    void plainLinksTurnYellowColouredKeepTheirColourAndListenersHideLines() {
        // Three segments: the first is unstyled, the second is red and the third is white.
        chat.addMessage(Component.literal("at 100 200 ").append(Component.literal("or 300 400 ").withStyle(ChatFormatting.RED))
                .append(Component.literal("or 500 600").withStyle(ChatFormatting.WHITE)));
        // Plain and white links turn yellow and underlined; the red one stays red.
        assertEquals(List.of("#FFFF55 true", "#FF5555 false", "#FFFF55 true"),
                links(chat.messages.get(0)).stream().map(s -> s.getColor() + " " + s.isUnderlined()).toList());

        chat.addMessage(Component.literal("#hidden# at 100 200"));
        chat.addClientSystemMessage(Component.literal("#hidden# too"));
        // Both add paths pass through the listener, so both marked lines are dropped and only the
        // first message remains.
        assertEquals(1, chat.messages.size());
    }
}
