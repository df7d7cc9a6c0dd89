// Stand-in for Minecraft's item stack (net.minecraft.world.item.ItemStack): item, count and components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    /**
     * The count is fixed at construction; the game's stack changes its count in place.
     */
    private final int count;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        components.setAll(item.components());
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public DataComponentMap getComponents() { return components; }

    public <T> @Nullable T get(DataComponentType<T> type) { return components.get(type); }

    public boolean has(DataComponentType<?> type) { return components.has(type); }

    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) { return components.set(type, value); }

    /**
     * Only the name and lore lines; the game's tooltip adds further lines, such as enchantments
     * and attributes.
     */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(item.getName());
        var lore = get(DataComponents.LORE);
        if (lore != null) lines.addAll(lore.lines());
        return lines;
    }
}
