/*
 * Holds four ice-road macro toggles as plain mutable booleans, each read and written through its
 * own getter and setter, with no checks or side effects on change.
 */
package io.github.nordarel.civmod.macro;

public final class MacroSettings {
    /**
     * Every flag starts as true, so a new instance has all four ice-road options switched on until
     * a setter turns one off.
     */
    private boolean iceRoadPitchCardinal = true;
    private boolean iceRoadYawCardinal = true;
    private boolean iceRoadAutoEat = true;
    private boolean iceRoadStop = true;

    public boolean iceRoadPitchCardinalEnabled() { return iceRoadPitchCardinal; }
    public void setIceRoadPitchCardinalEnabled(boolean value) { iceRoadPitchCardinal = value; }
    public boolean iceRoadYawCardinalEnabled() { return iceRoadYawCardinal; }
    public void setIceRoadYawCardinalEnabled(boolean value) { iceRoadYawCardinal = value; }
    public boolean isIceRoadAutoEat() { return iceRoadAutoEat; }
    public void setIceRoadAutoEat(boolean value) { iceRoadAutoEat = value; }
    public boolean isIceRoadStop() { return iceRoadStop; }
    public void setIceRoadStop(boolean value) { iceRoadStop = value; }
}
