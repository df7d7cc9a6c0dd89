package io.github.nordarel.civmod.radar;

/**
 * Three radar group categories; the shown code does not reference any constant.
 */
public enum GroupType {
    NEUTRAL,
    AGGRESSIVE,
    OTHER,
}
