// Stand-in for Minecraft's entity types (net.minecraft.world.entity.EntityType): a few types with their spawn category.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("Player", MobCategory.MISC);
    public static final EntityType<LivingEntity> COW = new EntityType<>("Cow", MobCategory.CREATURE);
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("Zombie", MobCategory.MONSTER);

    private final String name;
    private final MobCategory category;

    private EntityType(String name, MobCategory category) { this.name = name; this.category = category; }

    public MobCategory getCategory() { return category; }

    /**
     * A plain English name here; the game returns a translatable name built from the type's key.
     */
    public Component getDescription() { return Component.literal(name); }
}
