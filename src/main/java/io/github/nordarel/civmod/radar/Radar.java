package io.github.nordarel.civmod.radar;

// SKELETON: filled in by the radar issue
public class Radar {
    public int getRadarRadius() { return 0; }
    public int getRadarDisplayX() { return 0; }
    public int getRadarDisplayY() { return 0; }
}
