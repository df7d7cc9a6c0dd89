// Stand-in for Minecraft's narration marker (net.minecraft.client.gui.narration.NarratableEntry); nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
