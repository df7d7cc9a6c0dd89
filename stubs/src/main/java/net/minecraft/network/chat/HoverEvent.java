// Stand-in for Minecraft's chat hover events (net.minecraft.network.chat.HoverEvent).
package net.minecraft.network.chat;

public interface HoverEvent {
    record ShowText(Component value) implements HoverEvent {}
}
