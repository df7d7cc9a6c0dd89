// Stand-in for Minecraft's item registry constants (net.minecraft.world.item.Items): a handful of items.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    public static final Item AIR = new Item("Air", 64);
    public static final Item COBBLESTONE = new Item("Cobblestone", 64);
    public static final Item DIAMOND = new Item("Diamond", 64);
    public static final Item DIAMOND_SWORD = new Item("Diamond Sword", 1);
    public static final Item BREAD = new Item("Bread", 64);

    static {
        // A plain item list here; the game's repairable component holds the items of a tag.
        DIAMOND_SWORD.components().set(DataComponents.REPAIRABLE, List.of(DIAMOND));
        BREAD.components().set(DataComponents.FOOD, new FoodProperties(5, 6, false));
    }
}
