// Stand-in for Minecraft's text colour (net.minecraft.network.chat.TextColor), equal by RGB value.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    public static final TextColor WHITE = new TextColor(0xFFFFFF);
    private final int value;

    private TextColor(int value) { this.value = value & 0xFFFFFF; }

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb); }
    public static TextColor fromLegacyFormat(ChatFormatting f) { return f.getColor() == null ? null : new TextColor(f.getColor()); }

    @Override public boolean equals(Object o) { return o instanceof TextColor c && c.value == value; }
    @Override public int hashCode() { return value; }
    /**
     * Always hex here; the game writes a colour taken from a legacy format by that format's name.
     */
    @Override public String toString() { return String.format("#%06X", value); }
}
