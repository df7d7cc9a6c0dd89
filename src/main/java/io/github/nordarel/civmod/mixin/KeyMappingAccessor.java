/*
 * Exposes getter and setter access to a key mapping's private clickCount field through a Mixin
 * accessor.
 */
package io.github.nordarel.civmod.mixin;

import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(KeyMapping.class)
public interface KeyMappingAccessor {
    @Accessor
    int getClickCount();

    @Accessor("clickCount")
    void setClickCount(int value);
}
