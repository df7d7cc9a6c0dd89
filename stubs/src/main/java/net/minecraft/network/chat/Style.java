// Stand-in for Minecraft's immutable text style (net.minecraft.network.chat.Style).
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);
    private final TextColor color;
    private final Boolean bold, italic, underlined;
    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;

    private Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    public TextColor getColor() { return color; }
    public boolean isUnderlined() { return underlined == Boolean.TRUE; }
    public ClickEvent getClickEvent() { return clickEvent; }

    public Style withColor(TextColor c) { return new Style(c, bold, italic, underlined, clickEvent, hoverEvent); }
    public Style withColor(ChatFormatting f) { return withColor(TextColor.fromLegacyFormat(f)); }
    public Style withColor(int rgb) { return withColor(TextColor.fromRgb(rgb)); }
    public Style withBold(Boolean b) { return new Style(color, b, italic, underlined, clickEvent, hoverEvent); }
    public Style withUnderlined(Boolean b) { return new Style(color, bold, italic, b, clickEvent, hoverEvent); }
    public Style withClickEvent(ClickEvent e) { return new Style(color, bold, italic, underlined, e, hoverEvent); }
    public Style withHoverEvent(HoverEvent e) { return new Style(color, bold, italic, underlined, clickEvent, e); }

    /**
     * Only BOLD and ITALIC set a flag here; any other format goes to withColor, so UNDERLINE
     * clears the colour, where Minecraft sets underlined.
     */
    public Style applyFormat(ChatFormatting f) {
        return f == ChatFormatting.BOLD ? withBold(true) : f == ChatFormatting.ITALIC ? new Style(color, bold, true, underlined, clickEvent, hoverEvent) : withColor(f);
    }

    public Style applyTo(Style parent) {
        return new Style(or(color, parent.color), or(bold, parent.bold), or(italic, parent.italic), or(underlined, parent.underlined),
                or(clickEvent, parent.clickEvent), or(hoverEvent, parent.hoverEvent));
    }

    private static <T> T or(T own, T inherited) { return own != null ? own : inherited; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic)
                && Objects.equals(underlined, s.underlined) && Objects.equals(clickEvent, s.clickEvent) && Objects.equals(hoverEvent, s.hoverEvent);
    }

    @Override public int hashCode() { return Objects.hash(color, bold, italic, underlined, clickEvent, hoverEvent); }
}
