// Stand-in for Minecraft's key press event (net.minecraft.client.input.KeyEvent); key numbers are SDL scancodes.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {}
