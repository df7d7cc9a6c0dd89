// Stand-in for Minecraft's server connection (net.minecraft.client.multiplayer.ClientPacketListener): the online player list.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientPacketListener {
    private final List<PlayerInfo> onlinePlayers;

    public ClientPacketListener(Collection<PlayerInfo> onlinePlayers) { this.onlinePlayers = new ArrayList<>(onlinePlayers); }

    public Collection<PlayerInfo> getOnlinePlayers() { return onlinePlayers; }
}
