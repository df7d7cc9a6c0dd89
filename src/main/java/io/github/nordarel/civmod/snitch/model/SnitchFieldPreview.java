package io.github.nordarel.civmod.snitch.model;

import io.github.nordarel.civmod.util.Direction;
import io.github.nordarel.civmod.util.WorldPos;

import net.minecraft.core.BlockPos;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * This class calculates and stores all information necessary to render a preview of a snitch field that would be
 * placed next to a source snitch in the direction the player is looking.
 * </p>
 */

public class SnitchFieldPreview {
	private Snitch source;
	private Direction direction;
	private Snitch field;

	public SnitchFieldPreview(Snitch source, Direction direction) {
		this.source = source;
		this.direction = direction;
		// The preview snitch keeps the source's server and world; only the block coordinates are
		// shifted.
		BlockPos previewPos = transposeSnitchFieldPositionByDirection(source.getPos(), direction);
		field = new Snitch(new WorldPos(source.getPos().getServer(), source.getPos().getWorld(), previewPos.getX(), previewPos.getY(), previewPos.getZ()));
	}

	/**
	 * <p>
	 * Calculates the preview block of a snitch field.
	 * The calculations form the best guesstimate of where a snitch field would be based on the orientation of the camera
	 * and the position of the source snitch.
	 * </p>
	 * <p>Algorithm work flow</p>
	 * <ol>
	 * <li>Shifts the yaw by 180 degrees into the range [0, 360)</li>
	 * <li>Straight up or down (by pitch): returns the position 23 blocks above or below the source</li>
	 * <li>Level and facing a cardinal direction: returns the position 23 blocks away on that axis</li>
	 * <li>Otherwise, moves 22 blocks up or down for steep pitches and returns the position 22 blocks away in the yaw's octant</li>
	 * </ol>
	 * @param direction       The direction the players camera is facing
	 * @param originSnitchPos The position of the snitch
	 * @return The calculations on where the snitch preview block should be
	 * @throws IllegalArgumentException if the yaw falls into no octant
	 */
	public static @NotNull BlockPos transposeSnitchFieldPositionByDirection(@NotNull BlockPos originSnitchPos, @NotNull Direction direction) {
		final int x = originSnitchPos.getX();
		int y = originSnitchPos.getY();
		final int z = originSnitchPos.getZ();

		// Shift the yaw by 180 degrees and normalize it into [0, 360)
		double yaw = direction.yaw().value();
		// Java's % keeps the dividend's sign, so a yaw below -180 leaves a negative remainder that
		// the next step lifts, e.g. -270 gives -90, then 270.
		yaw = (yaw + 180.0) % 360;
		if (yaw < 0) {
			yaw += 360;
		}

		// Check the top/middle/bottom row occupancy
		final double pitch = direction.pitch().value();
		if (pitch <= -60.0) { // Position is occupied by top snitch, so we return the position 23 blocks above the center immediately
			return new BlockPos(x, y + 23, z);
		} else if (pitch > -60.0 && pitch <= -30.0) { // Top middle section of the snitch field
			y += 22;
		} else if (pitch > -30.0 && pitch <= 30.0) { // Middle section of the snitch field, the Y position doesn't need to be adjusted
			// If the position is in a cardinal direction, return the position 23 blocks from the center
			if (yaw >= 337.5 || yaw < 22.5) { // North
				// Level diagonal yaws skip these returns and fall through to the 22-block octant
				// offsets with y unchanged.
				return new BlockPos(x, y, z - 23);
			} else if (yaw >= 67.5 && yaw < 112.5) {  // East
				return new BlockPos(x + 23, y, z);
			} else if (yaw >= 157.5 && yaw < 202.5) { // South
				return new BlockPos(x, y, z + 23);
			} else if (yaw >= 247.5 && yaw < 292.5) { // West
				return new BlockPos(x - 23, y, z);
			}
		} else if (pitch > 30.0 && pitch <= 60.0) { // Bottom middle section of the snitch field
			y -= 22;
		} else if (pitch >= 60.0) { // Position is occupied by bottom snitch, so we return the position 23 blocks below the center immediately
			// A pitch of exactly 60 is already taken by the previous branch, so this one only sees
			// pitches above 60.
			return new BlockPos(x, y - 23, z);
		}

		// Find the yaw range of the calculated position
		// Return the position 22 blocks from the center on the matching axis or axes
		if (yaw >= 337.5 || yaw < 22.5) { // North
			// Reached by the two steep bands, by level diagonal yaws, and by a NaN pitch, which
			// fails every comparison and keeps y unchanged.
			return new BlockPos(x, y, z - 22);
		} else if (yaw >= 22.5 && yaw < 67.5) { // Northeast
			return new BlockPos(x + 22, y, z - 22);
		} else if (yaw >= 67.5 && yaw < 112.5) { // East
			return new BlockPos(x + 22, y, z);
		} else if (yaw >= 112.5 && yaw < 157.5) { // Southeast
			return new BlockPos(x + 22, y, z + 22);
		} else if (yaw >= 157.5 && yaw < 202.5) { // South
			return new BlockPos(x, y, z + 22);
		} else if (yaw >= 202.5 && yaw < 247.5) { // Southwest
			return new BlockPos(x - 22, y, z + 22);
		} else if (yaw >= 247.5 && yaw < 292.5) { // West
			return new BlockPos(x - 22, y, z);
		} else if (yaw >= 292.5 && yaw < 337.5) { // Northwest
			return new BlockPos(x - 22, y, z - 22);
		}

		// After normalization every finite yaw matches one octant, so only a NaN or infinite yaw
		// gets here.
		throw new IllegalArgumentException(String.format("Out of range values of yaw %f and/or pitch %f.", direction.yaw().value(), direction.pitch().value()));
	}

	public Snitch source() {
		return source;
	}

	public Direction direction() {
		return direction;
	}

	public Snitch field() {
		return field;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SnitchFieldPreview p))
			return false;
		// Two previews are equal when their preview positions match, whatever their source snitch
		// or direction.
		return field.pos.equals(p.field.pos);
	}

	@Override
	public int hashCode() {
		return field.pos.hashCode();
	}
}
