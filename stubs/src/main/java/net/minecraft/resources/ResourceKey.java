// Stand-in for Minecraft's registry key (net.minecraft.resources.ResourceKey).
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {}
