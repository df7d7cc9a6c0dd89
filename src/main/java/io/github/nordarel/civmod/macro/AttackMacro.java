package io.github.nordarel.civmod.macro;

import net.minecraft.client.KeyMapping;

// SKELETON: filled in by the macro issue
public class AttackMacro {
    public AttackMacro(KeyMapping trigger, KeyMapping held) {
    }
}
