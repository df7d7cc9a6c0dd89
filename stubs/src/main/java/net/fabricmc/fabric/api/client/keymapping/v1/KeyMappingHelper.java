// Stand-in for Fabric API's key binding registration (net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper).
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
    private static final List<KeyMapping> REGISTERED = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        // No duplicate check here; Fabric API throws for a second mapping of one name.
        REGISTERED.add(mapping);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft != null) {
            KeyMapping[] all = Arrays.copyOf(minecraft.options.keyMappings, minecraft.options.keyMappings.length + 1);
            all[all.length - 1] = mapping;
            minecraft.options.keyMappings = all;
        }
        return mapping;
    }

    public static List<KeyMapping> registered() { return List.copyOf(REGISTERED); }
}
