// Stand-in for Minecraft's item (net.minecraft.world.item.Item): name, max stack size and default components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemLore;

public class Item {
    private final String name;
    private final int maxStackSize;
    private final DataComponentMap components = new DataComponentMap();

    public Item(String name, int maxStackSize) {
        this.name = name;
        this.maxStackSize = maxStackSize;
        components.set(DataComponents.LORE, ItemLore.EMPTY);
        components.set(DataComponents.REPAIR_COST, 0);
    }

    /**
     * A literal name here; the game gives a translatable name from the item's key.
     */
    public Component getName() { return Component.literal(name); }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public DataComponentMap components() { return components; }
}
