// Stand-in for Minecraft's screen point (net.minecraft.client.gui.navigation.ScreenPosition).
package net.minecraft.client.gui.navigation;

public record ScreenPosition(int x, int y) {}
