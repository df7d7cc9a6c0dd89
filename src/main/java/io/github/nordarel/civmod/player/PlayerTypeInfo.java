/*
 * Mutable per-type display and alert options. A new record takes the given color and the "pling"
 * sound name, with ping, name tag and player list all on.
 */
package io.github.nordarel.civmod.player;

import java.awt.Color;

public class PlayerTypeInfo {
    public Color color;
    public String soundEventName;
    public boolean ping;
    public boolean nameTag;
    public boolean inPlayerList;

    public PlayerTypeInfo(Color color) {
        this.color = color;
        this.soundEventName = "pling";
        this.ping = true;
        this.nameTag = true;
        this.inPlayerList = true;
    }
}
