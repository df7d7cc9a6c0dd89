// Stand-in for Minecraft's data component key (net.minecraft.core.component.DataComponentType).
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
