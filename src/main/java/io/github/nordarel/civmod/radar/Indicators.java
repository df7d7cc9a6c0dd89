package io.github.nordarel.civmod.radar;

import net.minecraft.ChatFormatting;

/**
 * Decision logic for the distance and height indicators shown in the radar
 * labels and player-list lines.
 */
public class Indicators {
    /** Within this many blocks a player counts as immediate danger. */
    public static final int NEAR_DISTANCE = 30;
    /** Within this many blocks a player counts as approaching danger (beyond {@link #NEAR_DISTANCE}). */
    public static final int MID_DISTANCE = 75;

    /** Warning glyph placed in front of each player-list line. */
    public static final String WARNING = "⚠";

    private static final String ARROW_UP = "↑";
    private static final String ARROW_DOWN = "↓";

    /** Vertical separation (blocks) before a player counts as above/below. */
    private static final double Y_THRESHOLD = 1.0;

    /**
      * Colour for the distance used in the radar labels / player-list lines:
      * red within {@link #NEAR_DISTANCE}, yellow up to {@link #MID_DISTANCE},
      * green beyond.
      */
    public static ChatFormatting distanceColor(double distance) {
        // Bounds are exclusive: exactly 30 blocks is yellow, exactly 75 is green.
        if (distance < NEAR_DISTANCE) return ChatFormatting.RED;
        if (distance < MID_DISTANCE) return ChatFormatting.YELLOW;
        return ChatFormatting.GREEN;
    }

    /**
     * Arrow showing whether a player is above (positive) or below (negative)
     * the viewer, or empty if roughly level. {@code deltaY} is the player's
     * height relative to the viewer.
     */
    public static String verticalArrow(double deltaY) {
        // Thresholds are inclusive, so a difference of exactly one block already shows an arrow.
        if (deltaY >= Y_THRESHOLD) return ARROW_UP;
        if (deltaY <= -Y_THRESHOLD) return ARROW_DOWN;
        // Empty string means level; callers test isEmpty() rather than null.
        return "";
    }
}
