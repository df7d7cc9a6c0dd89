package io.github.nordarel.civmod.chat;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.event.ChatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.contents.PlainTextContents;

/**
 * Links coordinates found by ChatCoordinate in an incoming chat message.
 * The clickEvent for each link carries the raw coordinate text as payload;
 * CoordinateLink.handleClick responds to it by copying or opening the map.
 */
public final class CoordinateLinker {

    private static final String NEW_LINE = String.valueOf('\n');

    // True if a chat listener suppresses the message; a failing listener is logged once and ignored
    public static boolean shouldSuppress(Component message) {
        // The listener result decides suppression; a throwing listener counts as not suppressing.
        try {
            return ChatEvent.EVENT.invoker().onChat(message);
        } catch (Throwable t) {
            if (!reportedSuppressFailure) {
                reportedSuppressFailure = true;
                CivMod.LOGGER.error("Chat filter failed; messages will no longer be filtered", t);
            }
            return false;
        }
    }

    public static Component decorate(Component original) {
        try {
            // Suppressed messages are returned unchanged, with no links added.
            return shouldSuppress(original) ? original : addLinks(original);
        } catch (Throwable t) {
            if (!reportedDecorateFailure) {
                reportedDecorateFailure = true;
                CivMod.LOGGER.error("Coordinate linking failed; chat will be left unmodified", t);
            }
            return original;
        }
    }

    // Rebuild the sibling tree so we avoid touching any non ChatCoordinate parsed text
    private static Component addLinks(Component original) {
        List<Component> output = new ArrayList<>();
        boolean linked = false;
        // Flattening gives each piece its own resolved style, so split pieces keep the formatting
        // they had.
        for (Component component : original.toFlatList()) {
            if (!(component.getContents() instanceof PlainTextContents plainTextContents))
                // non ChatCoordinate parsable
                output.add(component);
            else {
                String text = plainTextContents.text();
                List<ChatCoordinate> coordinates = ChatCoordinate.find(text);
                // does not contain coordinates
                if (coordinates.isEmpty()) output.add(component);
                else {
                    linked = true;
                    int lastPos = 0;
                    for (ChatCoordinate coordinate : coordinates) {
                        // The text between matches is kept with the source style; a match at
                        // position 0 adds an empty literal.
                        output.add(Component.literal(text.substring(lastPos, coordinate.textPosStart())).setStyle(component.getStyle()));
                        output.add(link(text.substring(coordinate.textPosStart(), coordinate.textPosEnd()), coordinate, component));
                        lastPos = coordinate.textPosEnd();
                    }
                    output.add(Component.literal(text.substring(lastPos)).setStyle(component.getStyle()));
                }
            }
        }
        // No coordinates found: keep the original message
        if (!linked) return original;
        // An empty root with flat siblings keeps each piece's own style instead of inheriting a
        // parent style.
        MutableComponent result = Component.empty();
        result.getSiblings().addAll(output);
        return result;
    }

    private static Component link(String label, ChatCoordinate coordinate, Component source) {
        String copied = coordinate.clipboardText();
        Style style = source.getStyle()
                // Coordinate click events
                .withClickEvent(new ClickEvent.Custom(CoordinateLink.CLICK_ID, Optional.of(StringTag.valueOf(copied))))
                .withHoverEvent(new HoverEvent.ShowText(Component.literal("Click to copy " + copied + " to clipboard.").append(Component.literal(NEW_LINE + "Shift click to open in " + CoordinateLink.MAP_URL).withStyle(ChatFormatting.GRAY))));
        TextColor colour = style.getColor();
        // Only uncoloured or white text becomes yellow and underlined; existing colours are kept
        // so the link blends in.
        if (colour == null || colour.equals(TextColor.WHITE)) style = style.withColor(ChatFormatting.YELLOW).withUnderlined(true);
        return Component.literal(label).setStyle(style);
    }

    // Each failure kind is logged only once
    private static boolean reportedSuppressFailure;
    private static boolean reportedDecorateFailure;

    private CoordinateLinker() {
    }
}
