/*
 * Mutable holder of radar display options: a distance value, four scale and opacity factors, three
 * player colours and four display toggles, with no logic of its own.
 */
package io.github.nordarel.civmod.radar.entity;

import java.awt.Color;

public class EntitySettings {
    public int radarDistanceSq;
    public float iconScale;
    public float iconOpacity;
    public float radarScale;
    public float fontScale;

    public Color neutralPlayerColor;
    public Color allyPlayerColor;
    public Color enemyPlayerColor;

    public boolean showPlayerAvatar;
    public boolean showPlayerNames;
    public boolean showExtraPlayerInfo;
    public boolean showYLevel;
}
