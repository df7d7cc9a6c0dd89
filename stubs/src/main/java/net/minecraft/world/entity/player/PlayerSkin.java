// Stand-in for Minecraft's player skin (net.minecraft.world.entity.player.PlayerSkin): only identifies whose skin it is.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

public record PlayerSkin(GameProfile profile) {}
