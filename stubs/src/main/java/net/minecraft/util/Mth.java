// Stand-in for Minecraft's math helpers (net.minecraft.util.Mth).
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    public static int floor(double value) { return (int) Math.floor(value); }

    public static float wrapDegrees(float degrees) { float d = degrees % 360; return d >= 180 ? d - 360 : d < -180 ? d + 360 : d; }
}
