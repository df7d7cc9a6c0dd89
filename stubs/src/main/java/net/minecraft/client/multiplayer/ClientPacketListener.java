// Stand-in for Minecraft's server connection (net.minecraft.client.multiplayer.ClientPacketListener): the online player list.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class ClientPacketListener {
    /**
     * Fixed at construction; Minecraft's list changes as player-info packets arrive.
     */
    private final List<PlayerInfo> onlinePlayers;

    public ClientPacketListener(Collection<PlayerInfo> onlinePlayers) { this.onlinePlayers = new ArrayList<>(onlinePlayers); }

    public Collection<PlayerInfo> getOnlinePlayers() { return onlinePlayers; }

    public PlayerInfo getPlayerInfo(UUID id) { return onlinePlayers.stream().filter(p -> p.getProfile().id().equals(id)).findFirst().orElse(null); }
}
