// Stand-in for Minecraft's namespaced identifier (net.minecraft.resources.Identifier).
package net.minecraft.resources;

import com.mojang.serialization.DataResult;

public final class Identifier {
    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        // Empty parts fail here; the game accepts an empty namespace or path and throws its own
        // exception type, not IllegalArgumentException.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    public static DataResult<Identifier> read(String text) {
        int colon = text.indexOf(':');
        try {
            return DataResult.success(new Identifier(colon <= 0 ? "minecraft" : text.substring(0, colon), text.substring(colon + 1)));
        } catch (IllegalArgumentException e) {
            return DataResult.error(() -> "Not a valid identifier: " + text + " " + e.getMessage());
        }
    }

    @Override public boolean equals(Object o) { return o instanceof Identifier i && namespace.equals(i.namespace) && path.equals(i.path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
