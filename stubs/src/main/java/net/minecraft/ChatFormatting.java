// Stand-in for Minecraft's legacy chat colours and formats (net.minecraft.ChatFormatting).
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only some of vanilla's colours and formats.
     */
    DARK_AQUA(0x00AAAA), GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), GREEN(0x55FF55), AQUA(0x55FFFF), RED(0xFF5555),
    YELLOW(0xFFFF55), WHITE(0xFFFFFF), BOLD(null), ITALIC(null);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    public Integer getColor() { return color; }
}
