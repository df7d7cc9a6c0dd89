// Stand-in for Minecraft's component contents (net.minecraft.network.chat.ComponentContents).
package net.minecraft.network.chat;

public interface ComponentContents {
    String resolve();
}
