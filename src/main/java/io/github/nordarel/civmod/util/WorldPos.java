package io.github.nordarel.civmod.util;

import java.util.Objects;

import net.minecraft.core.BlockPos;

/**
 * A block position that also names the server and the world (dimension) it belongs to.
 */
public class WorldPos extends BlockPos {
    private final String server;
    private final String world;

    /**
     * Server and world may be null. equals and hashCode compare them through Objects, which
     * accepts null.
     */
    public WorldPos(String server, String world, int x, int y, int z) {
        super(x, y, z);
        this.server = server;
        this.world = world;
    }

    public String getServer() {
        return server;
    }

    public String getWorld() {
        return world;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the server, the world and all three coordinates match.
        return obj instanceof WorldPos other && super.equals(other)
                && Objects.equals(server, other.server) && Objects.equals(world, other.world);
    }

    @Override
    public int hashCode() {
        // Includes server and world so that equal objects hash equally, as equals requires.
        return Objects.hash(super.hashCode(), server, world);
    }
}
