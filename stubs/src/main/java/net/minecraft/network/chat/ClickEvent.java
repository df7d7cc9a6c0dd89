// Stand-in for Minecraft's chat click events (net.minecraft.network.chat.ClickEvent).
package net.minecraft.network.chat;

import java.net.URI;
import java.util.Optional;

import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;

/**
 * Only two actions here; the game has more, such as running a command.
 */
public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent {}

    record Custom(Identifier id, Optional<Tag> payload) implements ClickEvent {}
}
