package io.github.nordarel.civmod.util;

/**
 * A look direction in degrees: yaw as the game gives it (180 faces north), pitch from -90 (up) to 90 (down).
 */
public record Direction(Angle yaw, Angle pitch) {

    /**
     * Raw degrees. Nothing here wraps or clamps the value.
     */
    public record Angle(double value) {
    }

    public Direction(double yaw, double pitch) {
        this(new Angle(yaw), new Angle(pitch));
    }
}
