// Stand-in for Minecraft's NBT tag (net.minecraft.nbt.Tag).
package net.minecraft.nbt;

import java.util.Optional;

public interface Tag {
    default Optional<String> asString() { return Optional.empty(); }
}
