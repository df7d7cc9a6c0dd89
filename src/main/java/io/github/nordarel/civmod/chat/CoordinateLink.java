package io.github.nordarel.civmod.chat;

import io.github.nordarel.civmod.CivMod;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.resources.Identifier;

public class CoordinateLink {

    public static final Identifier CLICK_ID = Identifier.fromNamespaceAndPath(CivMod.MOD_ID, "coordinate");

    public static final String MAP_URL = "https://map.edenmc.dev/";
    private static final String MAP_QUERY_URL = "https://edenmc.dev/map";

    // Map link for the first and last values of the coordinate text
    public static String mapUrl(String coordinates) {
        // Uses the first and last parts so both "x z" and "x y z" map to x and z, each escaped
        // for the query.
        String[] parts = coordinates.split(" ");
        return MAP_QUERY_URL + "?x=" + URLEncoder.encode(parts[0], StandardCharsets.UTF_8) + "&z=" + URLEncoder.encode(parts[parts.length - 1], StandardCharsets.UTF_8);
    }

    public static boolean isCoordinateClick(ClickEvent clickEvent) {
        return clickEvent instanceof ClickEvent.Custom custom && CLICK_ID.equals(custom.id());
    }

    public static boolean handleClick(ClickEvent clickEvent, Minecraft minecraft, Screen screen, boolean shift) {
        if (!isCoordinateClick(clickEvent)) return false;
        // Any custom click with this id is consumed, even when the payload is missing or not a
        // string.
        Optional<String> coordinates = ((ClickEvent.Custom) clickEvent).payload().flatMap(Tag::asString);
        if (coordinates.isPresent()) {
            // Shift opens a confirmation before visiting the map; a plain click copies the text.
            if (shift) ConfirmLinkScreen.confirmLinkNow(screen, URI.create(mapUrl(coordinates.get())));
            else minecraft.keyboardHandler.setClipboard(coordinates.get());
        }
        return true;
    }
}
