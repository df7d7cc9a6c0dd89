/*
 * Starts one client per test JVM and hands the same instance to every caller, running the mod's
 * client initializers before the game object is built and started.
 */
package io.github.nordarel.civmod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

/**
 * Boots the stand-in client with the mod once per test JVM, as the client main does.
 */
public final class TestClient {
    private static Minecraft minecraft;

    private TestClient() {
    }

    /**
     * Synchronized so that concurrent first calls cannot boot twice.
     */
    public static synchronized Minecraft boot() {
        if (minecraft == null) {
            try {
                for (ClientModInitializer init : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
                    init.onInitializeClient();
                }
                // If creating the temporary game directory fails, minecraft stays null and is
                // rethrown unchecked, so a later call tries the boot again.
                minecraft = new Minecraft(Files.createTempDirectory("civmod-game").toFile());
                minecraft.start();
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return minecraft;
    }
}
