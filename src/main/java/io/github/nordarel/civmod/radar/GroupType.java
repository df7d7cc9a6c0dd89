package io.github.nordarel.civmod.radar;

/**
 * The three groups of non-player entities that the radar can show or hide.
 */
public enum GroupType {
    NEUTRAL,
    AGGRESSIVE,
    OTHER,
}
