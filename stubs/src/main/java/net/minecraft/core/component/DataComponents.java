// Stand-in for Minecraft's component keys (net.minecraft.core.component.DataComponents): the few the mod reads.
package net.minecraft.core.component;

import java.util.List;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;

public final class DataComponents {
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>("lore");
    /**
     * A list of items here; the game's repairable component has its own record type.
     */
    public static final DataComponentType<List<Item>> REPAIRABLE = new DataComponentType<>("repairable");
    public static final DataComponentType<Integer> REPAIR_COST = new DataComponentType<>("repair_cost");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
}
