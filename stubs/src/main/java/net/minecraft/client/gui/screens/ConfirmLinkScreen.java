// Stand-in for Minecraft's open-link confirmation (net.minecraft.client.gui.screens.ConfirmLinkScreen); nothing is ever fetched.
package net.minecraft.client.gui.screens;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's screen, no buttons are shown and the link is never opened.
 */
public class ConfirmLinkScreen extends Screen {
    public final URI uri;
    private final Screen parent;

    public ConfirmLinkScreen(Screen parent, URI uri) {
        super(Component.literal("Open link? " + uri));
        this.parent = parent;
        this.uri = uri;
    }

    public static void confirmLinkNow(Screen parent, URI uri) { Minecraft.getInstance().gui.setScreen(new ConfirmLinkScreen(parent, uri)); }

    @Override
    public void onClose() { minecraft.gui.setScreen(parent); }
}
