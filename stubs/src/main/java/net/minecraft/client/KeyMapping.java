// Stand-in for Minecraft's key binding (net.minecraft.client.KeyMapping): click counting and key lookup.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private final String name;
    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        this.name = name;
        this.key = this.defaultKey = type.getOrCreate(code);
        ALL.put(name, this);
        MAP.put(key, this);
    }

    public static void click(InputConstants.Key key) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) ++mapping.clickCount;
    }

    public static void set(InputConstants.Key key, boolean down) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) mapping.setDown(down);
    }

    public static void resetMapping() {
        MAP.clear();
        for (KeyMapping mapping : ALL.values()) MAP.put(mapping.key, mapping);
    }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }

    public boolean isDown() { return isDown; }
    public void setDown(boolean down) { isDown = down; }
    public String getName() { return name; }
    public InputConstants.Key getDefaultKey() { return defaultKey; }
    public void setKey(InputConstants.Key key) { this.key = key; }
    public String saveString() { return key.getName(); }

    public record Category(Identifier id) {
        public static final Category MOVEMENT = register(Identifier.fromNamespaceAndPath("minecraft", "movement"));
        public static final Category GAMEPLAY = register(Identifier.fromNamespaceAndPath("minecraft", "gameplay"));

        public static Category register(Identifier id) { return new Category(id); }
    }
}
