package io.github.nordarel.civmod.macro;

import net.minecraft.client.KeyMapping;

// SKELETON: filled in by the macro issue
public class IceRoadMacro {
    public IceRoadMacro(MacroSettings settings, KeyMapping trigger) {
    }
}
