/*
 * Table-driven checks of where transposeSnitchFieldPositionByDirection puts a field for a given
 * yaw and pitch, starting from a fixed block. Pitch picks a straight, steep or level band, and yaw
 * picks one of eight octants. Yaw outside 0 to 360 is folded back into that range, and a NaN yaw
 * is refused.
 */
package io.github.nordarel.civmod.snitch.model;

import static io.github.nordarel.civmod.snitch.model.SnitchFieldPreview.transposeSnitchFieldPositionByDirection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.nordarel.civmod.util.Direction;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class SnitchFieldPreviewTest {
    private static final BlockPos ORIGIN = new BlockPos(100, 64, 200);

    /** Each row: yaw, pitch, expected offset x, y, z from the origin. */
    private static void check(double[][] rows) {
        for (double[] r : rows)
            assertEquals(new BlockPos(100 + (int) r[2], 64 + (int) r[3], 200 + (int) r[4]),
                    transposeSnitchFieldPositionByDirection(ORIGIN, new Direction(r[0], r[1])), r[0] + " " + r[1]);
    }

    @Test
    void pitchBands() {
        // Facing north: straight up/down 23, steep 22 up/down and 22 out, level 23 out.
        check(new double[][] {{180, -90, 0, 23, 0}, {180, -60, 0, 23, 0}, {180, -45, 0, 22, -22}, {180, -30, 0, 22, -22},
                {180, 0, 0, 0, -23}, {180, 30, 0, 0, -23}, {180, 45, 0, -22, -22}, {180, 60, 0, -22, -22}, {180, 90, 0, -23, 0}});
    }

    @Test
    void yawOctants() {
        // Steep pitch: 22 out in each octant; level: cardinals 23 out, diagonals 22.
        check(new double[][] {{180, 45, 0, -22, -22}, {225, 45, 22, -22, -22}, {270, 45, 22, -22, 0}, {315, 45, 22, -22, 22},
                {0, 45, 0, -22, 22}, {45, 45, -22, -22, 22}, {90, 45, -22, -22, 0}, {135, 45, -22, -22, -22},
                {270, 0, 23, 0, 0}, {0, 0, 0, 0, 23}, {90, 0, -23, 0, 0}, {225, 0, 22, 0, -22}, {202.5, 0, 22, 0, -22},
                {-90, 0, 23, 0, 0}, {-270, 0, -23, 0, 0}, {540, 0, 0, 0, -23}, {-200, -45, 0, 22, -22}});
        assertThrows(IllegalArgumentException.class, () -> transposeSnitchFieldPositionByDirection(ORIGIN, new Direction(Double.NaN, 0)));
    }
}
