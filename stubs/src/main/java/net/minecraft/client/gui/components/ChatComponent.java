// Stand-in for Minecraft's chat box (net.minecraft.client.gui.components.ChatComponent): messages kept in a list, oldest first.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<Component> messages = new ArrayList<>();

    /**
     * Unlike Minecraft, this keeps every message, oldest first.
     */
    public void addMessage(Component message) { messages.add(message); }

    public void addClientSystemMessage(Component message) { addMessage(message); }
}
