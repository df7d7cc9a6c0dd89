/*
 * Holds the radar options as plain fields with defaults, to be filled by a loader and written out
 * through a save hook. Group visibility lives in an EnumSet that is not serialised. afterLoad
 * rebuilds that set from the saved name list and beforeSave writes it back, so those calls must
 * surround loading and saving. Appearance getters defer to the active preview source when there is
 * one, while setters always write the stored fields.
 */
package io.github.nordarel.civmod.radar;

import java.awt.Color;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Radar and player-list settings. While a {@link RadarPreview} source is active the appearance
 * getters return its live values instead of the stored ones.
 */
public final class RadarSettings {
    private boolean enabled = true;
    private boolean pingsEnabled = true;
    private boolean speedometerEnabled = false;
    private boolean logScaleEnabled = false;
    /**
     * The distance is in blocks, and the size is the disc's diameter as a fraction of the GUI
     * height.
     */
    private int radarDistance = 128;
    private float radarSize = 0.35f;
    private float radarOpacity = 0.5f;
    private float lineOpacity = 1f;
    private float iconScale = 0.8f;
    private float fontScale = 1.4f;
    /**
     * Fractions 0..1 place the radar within the room left after its size; 0, 0 is the top-left
     * corner.
     */
    private float radarX = 0f;
    private float radarY = 0f;
    private Color radarColor = new Color(0x808080);
    private boolean showPlayerNames = true;
    private boolean showPlayerAvatar = true;
    private boolean showExtraPlayerInfo = true;
    private boolean showYLevel = true;
    private boolean playerListEnabled = true;
    private float playerListX = 0.5f;
    private float playerListY = 0.9f;
    private boolean logPlayerStatus = true;
    /**
     * The shown groups as saved; null (an older file) shows every group.
     */
    private List<String> shownGroups;
    /**
     * transient keeps the set and the hook out of serialisation; the set starts with every group,
     * so settings that are never loaded show all.
     */
    private transient Set<GroupType> groups = EnumSet.allOf(GroupType.class);
    private transient Runnable saveHook;

    public void setSaveHook(Runnable hook) {
        saveHook = hook;
    }

    /**
     * With no hook set, save does nothing.
     */
    public void save() {
        if (saveHook != null) {
            saveHook.run();
        }
    }

    /**
     * Reads the saved group names back into the set; unknown names are dropped.
     */
    public void afterLoad() {
        // A fresh full set is built before the null check, so a missing list shows every group and
        // an empty saved list shows none; a saved ["AGGRESSIVE", "BOGUS"] shows only the
        // aggressive group.
        groups = EnumSet.allOf(GroupType.class);
        if (shownGroups == null) return;
        groups.clear();
        for (String name : shownGroups) {
            // A name must match a constant exactly, case included.
            for (GroupType type : GroupType.values()) {
                if (type.name().equals(name)) groups.add(type);
            }
        }
    }

    public void beforeSave() {
        // A new list is made each time and follows the EnumSet's order, which is the enum's
        // declaration order.
        shownGroups = new ArrayList<>();
        for (GroupType type : groups) shownGroups.add(type.name());
    }

    public boolean isGroupShown(GroupType type) {
        return groups.contains(type);
    }

    public void setGroupShown(GroupType type, boolean shown) {
        // Nothing is saved here; callers run save when they want the change written, as the entity
        // screen does after each press.
        if (shown) groups.add(type);
        else groups.remove(type);
    }

    private static RadarPreview.Source preview() {
        // The source is looked up again on every getter call, so a change of active source shows
        // on the next read.
        return RadarPreview.active();
    }

    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean value) { enabled = value; }
    public boolean getPingsEnabled() { return pingsEnabled; }
    public void setPingsEnabled(boolean value) { pingsEnabled = value; }
    public boolean getSpeedometerEnabled() { return speedometerEnabled; }
    public void setSpeedometerEnabled(boolean value) { speedometerEnabled = value; }
    public boolean getLogScaleEnabled() { return logScaleEnabled; }
    public void setLogScaleEnabled(boolean value) { logScaleEnabled = value; }
    /**
     * Enabling, pings, the speedometer, log scale, distance and status logging ignore the preview.
     */
    public int getRadarDistance() { return radarDistance; }
    public void setRadarDistance(int value) { radarDistance = value; }
    public boolean getLogPlayerStatus() { return logPlayerStatus; }
    public void setLogPlayerStatus(boolean value) { logPlayerStatus = value; }

    // Appearance: the live preview wins while it is active.
    public float getRadarSize() { return preview() != null ? preview().radarSize() : radarSize; }
    /**
     * Setters write the stored value even while a preview is active, so the change shows only once
     * the preview ends.
     */
    public void setRadarSize(float value) { radarSize = value; }
    public float getRadarOpacity() { return preview() != null ? preview().radarOpacity() : radarOpacity; }
    public void setRadarOpacity(float value) { radarOpacity = value; }
    public float getLineOpacity() { return preview() != null ? preview().lineOpacity() : lineOpacity; }
    public void setLineOpacity(float value) { lineOpacity = value; }
    public float getIconScale() { return preview() != null ? preview().iconScale() : iconScale; }
    public void setIconScale(float value) { iconScale = value; }
    public float getFontScale() { return preview() != null ? preview().fontScale() : fontScale; }
    public void setFontScale(float value) { fontScale = value; }
    public float getRadarX() { return preview() != null ? preview().radarX() : radarX; }
    public void setRadarX(float value) { radarX = value; }
    public float getRadarY() { return preview() != null ? preview().radarY() : radarY; }
    public void setRadarY(float value) { radarY = value; }
    public Color getRadarColor() { return preview() != null ? preview().radarColor() : radarColor; }
    public void setRadarColor(Color value) { radarColor = value; }
    public boolean getShowPlayerNames() { return preview() != null ? preview().showPlayerNames() : showPlayerNames; }
    public void setShowPlayerNames(boolean value) { showPlayerNames = value; }
    public boolean getShowPlayerAvatar() { return preview() != null ? preview().showPlayerAvatar() : showPlayerAvatar; }
    public void setShowPlayerAvatar(boolean value) { showPlayerAvatar = value; }
    public boolean getShowExtraPlayerInfo() { return preview() != null ? preview().showExtraPlayerInfo() : showExtraPlayerInfo; }
    public void setShowExtraPlayerInfo(boolean value) { showExtraPlayerInfo = value; }
    public boolean getShowYLevel() { return preview() != null ? preview().showYLevel() : showYLevel; }
    public void setShowYLevel(boolean value) { showYLevel = value; }
    public boolean getPlayerListEnabled() { return preview() != null ? preview().playerListEnabled() : playerListEnabled; }
    public void setPlayerListEnabled(boolean value) { playerListEnabled = value; }
    public float getPlayerListX() { return preview() != null ? preview().playerListX() : playerListX; }
    public void setPlayerListX(float value) { playerListX = value; }
    public float getPlayerListY() { return preview() != null ? preview().playerListY() : playerListY; }
    public void setPlayerListY(float value) { playerListY = value; }
}
