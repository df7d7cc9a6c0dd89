// Stand-in for Minecraft's literal text contents (net.minecraft.network.chat.contents.PlainTextContents).
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record PlainTextContents(String text) implements ComponentContents {
    public static final PlainTextContents EMPTY = new PlainTextContents("");

    @Override public String resolve() { return text; }
}
