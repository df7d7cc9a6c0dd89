// Stand-in for Minecraft's mouse button event (net.minecraft.client.input.MouseButtonEvent); buttons left 1, middle 2, right 3.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
