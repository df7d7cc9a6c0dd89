/*
 * Holds two independent display toggles for snitches, read and written through plain getters and
 * setters without validation.
 */
package io.github.nordarel.civmod.snitch;

public final class SnitchSettings {
	/**
	 * Starts false, so both overlays stay hidden until a setter enables them.
	 */
	private boolean rangeOverlayVisible = false;
	private boolean placementHelperVisible = false;

	public boolean isRangeOverlayVisible() {
		return rangeOverlayVisible;
	}

	public void setRangeOverlayVisible(boolean value) {
		rangeOverlayVisible = value;
	}

	public boolean isPlacementHelperVisible() {
		return placementHelperVisible;
	}

	public void setPlacementHelperVisible(boolean value) {
		placementHelperVisible = value;
	}
}
