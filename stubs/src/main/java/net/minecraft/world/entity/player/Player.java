// Stand-in for Minecraft's player (net.minecraft.world.entity.player.Player): profile, inventory, food, attack charge.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

public class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private float attackStrengthScale = 1;

    public Player(GameProfile gameProfile) {
        super(EntityType.PLAYER);
        this.gameProfile = gameProfile;
        uuid = gameProfile.id();
    }

    public GameProfile getGameProfile() { return gameProfile; }

    @Override
    public Component getName() { return Component.literal(gameProfile.name()); }

    @Override
    public String getScoreboardName() { return gameProfile.name(); }

    public Inventory getInventory() { return inventory; }

    public FoodData getFoodData() { return foodData; }

    /**
     * Returns the stored scale and ignores partialTick; the game works it out from the ticks since
     * the last attack and the attack speed.
     */
    public float getAttackStrengthScale(float partialTick) { return attackStrengthScale; }

    public void setAttackStrengthScale(float scale) { attackStrengthScale = scale; }
}
