// Stand-in for Minecraft's tab-list entry (net.minecraft.client.multiplayer.PlayerInfo).
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.PlayerSkin;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) { this.profile = profile; }

    public GameProfile getProfile() { return profile; }

    public PlayerSkin getSkin() { return new PlayerSkin(profile); }
}
