// Stand-in for Minecraft's entity (net.minecraft.world.entity.Entity): position, rotation, id and name.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;

    public Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> getType() { return type; }

    public UUID getUUID() { return uuid; }

    public Component getName() { return type.getDescription(); }

    public Component getDisplayName() { return getName(); }

    public String getScoreboardName() { return uuid.toString(); }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public double getEyeY() { return y + 1.62; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void playSound(SoundEvent sound, float volume, float pitch) { Minecraft.getInstance().getSoundManager().played.add(sound); }
}
