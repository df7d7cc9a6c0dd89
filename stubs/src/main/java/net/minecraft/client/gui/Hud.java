// Stand-in for Minecraft's in-game HUD state (net.minecraft.client.gui.Hud): hidden flag and chat.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

public class Hud {
    private final ChatComponent chat = new ChatComponent();
    private boolean hidden;

    public boolean isHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public ChatComponent getChat() { return chat; }
}
