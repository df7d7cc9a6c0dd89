/*
 * Returns the compacted-item colour: a temporary override wins, and setting it to null falls back
 * to the item settings colour, which is read fresh on each call.
 */
package io.github.nordarel.civmod.config;

import java.util.Objects;

public final class ColorProvider {

    private final CivModConfig config;
    private Integer compacted;

    public ColorProvider(CivModConfig config) {
        this.config = config;
    }

    public int getCompactedColor() {
        return Objects.requireNonNullElseGet(compacted, config.items()::getColor);
    }

    public void setTemporaryCompactedColor(Integer color) {
        this.compacted = color;
    }

}
