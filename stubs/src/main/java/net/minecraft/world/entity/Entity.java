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

    public Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> getType() { return type; }

    public UUID getUUID() { return uuid; }

    public Component getName() { return type.getDescription(); }

    public Component getDisplayName() { return getName(); }

    public String getScoreboardName() { return uuid.toString(); }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /**
     * Eye height is fixed at 1.62 for every type; the game uses each entity's own eye height.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + 1.62, z); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 getDeltaMovement() { return Vec3.ZERO; }

    /**
     * Only records the sound in the sound manager's played list; the game plays it in the level.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { Minecraft.getInstance().getSoundManager().played.add(sound); }
}
