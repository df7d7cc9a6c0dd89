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
    private int count;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        components.setAll(item.components());
    }

    public ItemStack(Item item) { this(item, 1); }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public DataComponentMap getComponents() { return components; }

    public <T> @Nullable T get(DataComponentType<T> type) { return components.get(type); }

    public boolean has(DataComponentType<?> type) { return components.has(type); }

    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) { return components.set(type, value); }

    public Component getHoverName() { return item.getName(); }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        var lore = get(DataComponents.LORE);
        if (lore != null) lines.addAll(lore.lines());
        return lines;
    }

    @Override
    public String toString() { return count + " " + item; }
}
