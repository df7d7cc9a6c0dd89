// Stand-in for Minecraft's server list entry (net.minecraft.client.multiplayer.ServerData).
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String ip;

    /**
     * Unlike Minecraft, the name is dropped.
     */
    public ServerData(String name, String ip) { this.ip = ip; }
}
