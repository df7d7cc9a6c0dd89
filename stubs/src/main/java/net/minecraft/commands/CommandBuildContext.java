// Stand-in for Minecraft's command registry access (net.minecraft.commands.CommandBuildContext); carries nothing here.
package net.minecraft.commands;

public interface CommandBuildContext {}
