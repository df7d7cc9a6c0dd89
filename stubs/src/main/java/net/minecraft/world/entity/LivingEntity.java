// Stand-in for Minecraft's living entity (net.minecraft.world.entity.LivingEntity); mobs are plain instances of it.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type) { super(type); }
}
