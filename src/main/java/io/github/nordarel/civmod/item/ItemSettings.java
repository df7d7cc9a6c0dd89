/*
 * Mutable holder for compacted-item display options, each field with a plain getter and setter
 * that stores the value without validation.
 */
package io.github.nordarel.civmod.item;

public final class ItemSettings {
    /**
     * Returned by getColor and replaced by setColor as given, with no masking or range check.
     */
    private int compactedColor = 0xFFFF58;
    /**
     * All three flags start as true until a setter changes them.
     */
    private boolean cratesAreCompacted = true;
    private boolean showUncompactedCount = true;
    private boolean showRepairCost = true;

    public int getColor() {
        return compactedColor;
    }

    public void setColor(int value) {
        this.compactedColor = value;
    }

    public boolean isCratesAreCompacted() {
        return cratesAreCompacted;
    }

    public void setCratesAreCompacted(boolean value) {
        this.cratesAreCompacted = value;
    }

    public boolean isShowUncompactedCount() {
        return showUncompactedCount;
    }

    public void setShowUncompactedCount(boolean value) {
        this.showUncompactedCount = value;
    }

    public boolean isShowRepairCost() {
        return showRepairCost;
    }

    public void setShowRepairCost(boolean value) {
        this.showRepairCost = value;
    }
}
