// Stand-in for Blaze3D's input keys (com.mojang.blaze3d.platform.InputConstants); key numbers are SDL scancodes, mouse buttons 1-3.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public final class InputConstants {
    /**
     * Only numeric names parse here; Minecraft also looks up named keys such as key.keyboard.a.
     */
    public static Key getKey(String name) {
        Type type = name.startsWith(Type.MOUSE.prefix) ? Type.MOUSE : Type.KEYBOARD;
        return type.getOrCreate(Integer.parseInt(name.substring(type.prefix.length())));
    }

    public enum Type {
        KEYBOARD("key.keyboard."), MOUSE("key.mouse.");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) { this.prefix = prefix; }

        public Key getOrCreate(int value) { return keys.computeIfAbsent(value, v -> new Key(this, v)); }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) { this.type = type; this.value = value; }

        public Type getType() { return type; }
        public int getValue() { return value; }
        public String getName() { return type.prefix + value; }
    }
}
