/*
 * Gives every item stack a lazily computed compacted flag through ExtendedItemStack. The first
 * call to isMarkedAsCompacted scans the stack's lore and caches the answer on that stack. Later
 * callers, such as tooltip and count rendering, reuse the cached value.
 */
package io.github.nordarel.civmod.mixin;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.item.ExtendedItemStack;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin implements ExtendedItemStack {
    @Unique
    private Boolean civmodern$isCompacted = null;

    @Override
    @Unique
    public boolean isMarkedAsCompacted() {
        // Because of this cache, a later change to the crates-are-compacted setting leaves stacks
        // that were already checked as they were.
        if (civmodern$isCompacted == null) {
            civmodern$isCompacted = civmodern$hasCompactedLore();
        }
        return civmodern$isCompacted;
    }

    @Shadow
    public abstract DataComponentMap getComponents();

    @Unique
    private boolean civmodern$hasCompactedLore() {
        ItemLore lore = getComponents().get(DataComponents.LORE);
        if (lore == null) {
            return false;
        }
        lines:
        for (Component line : lore.lines()) {
            if (line == null) {
                continue;
            }
            // The flattened parts of one lore line are joined, so lore split across several
            // unstyled components still matches as one string.
            StringBuilder loreString = new StringBuilder();
            for (Component component : line.toFlatList()) {
                // Skip a lore line with custom style
                if (!Style.EMPTY.equals(component.getStyle())) {
                    continue lines;
                }
                loreString.append(component.getString());
            }

            // Since && binds tighter than ||, compacted lore always matches, while crate lore
            // matches only with the crates setting on.
            if (COMPACTED_ITEM_LORE.contentEquals(loreString) || CivMod.config().items().isCratesAreCompacted() && CRATE_LORE.contentEquals(loreString)) {
                return true;
            }
        }
        return false;
    }
}
