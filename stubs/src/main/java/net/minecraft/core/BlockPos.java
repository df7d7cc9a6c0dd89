// Stand-in for Minecraft's block position (net.minecraft.core.BlockPos).
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public double distSqr(BlockPos o) { return (double) (x - o.x) * (x - o.x) + (double) (y - o.y) * (y - o.y) + (double) (z - o.z) * (z - o.z); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && x == p.x && y == p.y && z == p.z; }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }
}
