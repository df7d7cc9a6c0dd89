// Stand-in for Minecraft's keyboard handler (net.minecraft.client.KeyboardHandler): clipboard and host key presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
    /**
     * Clipboard text stays in this field; Minecraft's handler uses the system clipboard.
     */
    private String clipboard = "";

    public void setClipboard(String text) { clipboard = text; }
    public String getClipboard() { return clipboard; }

    public void press(InputConstants.Key key) {
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen == null) {
            KeyMapping.set(key, true);
            KeyMapping.click(key);
        } else if (key.getType() == InputConstants.Type.KEYBOARD) {
            screen.keyPressed(new KeyEvent(key.getValue(), key.getValue(), 0));
        }
    }

    public void release(InputConstants.Key key) { KeyMapping.set(key, false); }
}
