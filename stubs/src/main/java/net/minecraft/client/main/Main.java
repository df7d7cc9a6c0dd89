// Stand-in for Minecraft's client entry point (net.minecraft.client.main.Main): loads the mod, then plays stdin lines as commands or chat.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.nbt.Tag;

public final class Main {
    /**
     * Unlike Minecraft's launcher, only an optional run directory argument is read, and the client
     * is driven by standard input, one tick per line, echoing new chat and screen changes.
     */
    public static void main(String[] args) throws IOException {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        Minecraft minecraft = new Minecraft(new File(args.length > 0 ? args[0] : "run"));
        minecraft.start();
        List<Component> chat = minecraft.gui.hud.getChat().messages;
        int shown = 0;
        Screen screen = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) {
                try {
                    minecraft.runCommand(line.substring(1));
                } catch (CommandSyntaxException e) {
                    System.out.println("Command failed: " + line + " (" + e.getMessage() + ")");
                }
            } else {
                minecraft.gui.hud.getChat().addMessage(Component.literal(line));
            }
            minecraft.tick();
            for (; shown < chat.size(); shown++) System.out.println(describe(chat.get(shown)));
            if (minecraft.gui.screen() != screen && (screen = minecraft.gui.screen()) != null) System.out.println("Screen: " + screen.getTitle().getString());
        }
    }

    private static String describe(Component message) {
        StringBuilder line = new StringBuilder(message.getString());
        for (Component piece : message.toFlatList()) {
            if (piece.getStyle().getClickEvent() instanceof ClickEvent.Custom custom)
                line.append(" [").append(custom.id()).append(": ").append(custom.payload().flatMap(Tag::asString).orElse("")).append(']');
        }
        return line.toString();
    }
}
