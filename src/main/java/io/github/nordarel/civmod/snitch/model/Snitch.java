package io.github.nordarel.civmod.snitch.model;

import io.github.nordarel.civmod.util.WorldPos;

/**
 * A known snitch block; gone marks one that was seen broken or missing.
 */
public class Snitch {
    public final WorldPos pos;
    /**
     * Mutable and not part of the map key, so flipping it never moves the entry.
     */
    public boolean gone;

    public Snitch(WorldPos pos) {
        this.pos = pos;
    }

    public WorldPos getPos() {
        return pos;
    }
}
