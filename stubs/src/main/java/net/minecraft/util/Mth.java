// Stand-in for Minecraft's math helpers (net.minecraft.util.Mth).
package net.minecraft.util;

public final class Mth {
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    public static int floor(double value) { return (int) Math.floor(value); }
}
