// Stand-in for Minecraft's game options (net.minecraft.client.Options): the key bindings, kept in options.txt.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;

public class Options {
    public final KeyMapping keyUp = new KeyMapping("key.forward", InputConstants.Type.KEYBOARD, 26, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyJump = new KeyMapping("key.jump", InputConstants.Type.KEYBOARD, 44, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keySprint = new KeyMapping("key.sprint", InputConstants.Type.KEYBOARD, 224, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 1, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 3, KeyMapping.Category.GAMEPLAY);
    public KeyMapping[] keyMappings;
    private final Path optionsFile;

    public Options(File gameDirectory) {
        optionsFile = gameDirectory.toPath().resolve("options.txt");
        keyMappings = Stream.concat(Stream.of(keyAttack, keyUse, keyUp, keyJump, keySprint), KeyMappingHelper.registered().stream())
                .toArray(KeyMapping[]::new);
        try {
            if (Files.isRegularFile(optionsFile)) {
                for (String line : Files.readAllLines(optionsFile)) {
                    int colon = line.indexOf(':');
                    if (!line.startsWith("key_") || colon < 0) continue;
                    for (KeyMapping mapping : keyMappings)
                        if (mapping.getName().equals(line.substring(4, colon))) mapping.setKey(InputConstants.getKey(line.substring(colon + 1)));
                }
            }
            KeyMapping.resetMapping();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(optionsFile.toAbsolutePath().getParent());
            // Only key bindings are written here; Minecraft's options.txt also holds every other
            // setting.
            Files.write(optionsFile, Stream.of(keyMappings).map(m -> "key_" + m.getName() + ":" + m.saveString()).toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
