// Stand-in for Minecraft's entity types (net.minecraft.world.entity.EntityType): a few types with their spawn category.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("Player", MobCategory.MISC);
    public static final EntityType<LivingEntity> COW = new EntityType<>("Cow", MobCategory.CREATURE);
    public static final EntityType<LivingEntity> PIG = new EntityType<>("Pig", MobCategory.CREATURE);
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("Zombie", MobCategory.MONSTER);
    public static final EntityType<LivingEntity> CREEPER = new EntityType<>("Creeper", MobCategory.MONSTER);
    public static final EntityType<LivingEntity> BAT = new EntityType<>("Bat", MobCategory.AMBIENT);
    public static final EntityType<LivingEntity> SQUID = new EntityType<>("Squid", MobCategory.WATER_CREATURE);
    public static final EntityType<Entity> ITEM = new EntityType<>("Item", MobCategory.MISC);

    private final String name;
    private final MobCategory category;

    private EntityType(String name, MobCategory category) { this.name = name; this.category = category; }

    public MobCategory getCategory() { return category; }

    public Component getDescription() { return Component.literal(name); }

    @Override
    public String toString() { return name; }
}
