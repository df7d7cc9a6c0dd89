package io.github.nordarel.civmod.radar;

import java.awt.Color;

/**
 * Static holder for a preview source that can drive the radar and player-list
 * renderers with live values.
 */
public final class RadarPreview {
    /**
     * The live values used while the preview is active.
     */
    public interface Source {
        /**
         * true while the preview should be used.
         */
        boolean active();

        float radarSize();

        float radarOpacity();

        float lineOpacity();

        float iconScale();

        float fontScale();

        float radarX();

        float radarY();

        /**
         * The currently-selected accent colour
         */
        Color radarColor();

        boolean showPlayerNames();

        boolean showPlayerAvatar();

        boolean showExtraPlayerInfo();

        boolean showYLevel();

        boolean playerListEnabled();

        float playerListX();

        float playerListY();

    }

    /**
     * Only one preview source is held; set(null) clears it.
     */
    private static Source source;

    private RadarPreview() {
    }

    public static void set(Source value) {
        source = value;
    }

    /**
     * The source while it is active, else null.
     */
    public static Source active() {
        // Returns null both when no source is set and when the set one reports inactive.
        return source != null && source.active() ? source : null;
    }
}
