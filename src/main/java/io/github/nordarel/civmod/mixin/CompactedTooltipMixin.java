/*
 * Adds an uncompacted item count to an item stack's tooltip, placed just after its compacted or
 * crate lore line. This only happens when the items config enables it and the stack is marked
 * compacted. The hook receives the finished tooltip list and finds that lore line. It then
 * multiplies the stack count by a ratio taken from the item's default max stack size and inserts a
 * translated line in the configured color.
 */
package io.github.nordarel.civmod.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.item.ExtendedItemStack;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ItemStack.class)
public abstract class CompactedTooltipMixin {
    /**
     * Used instead of the max stack size for items that do not stack, so 3 compacted swords report
     * 24.
     */
    private static final int UNSTACKABLE_COMPACT_RATIO = 8;

    @ModifyReturnValue(at = @At("RETURN"), method = "getTooltipLines")
    protected List<Component> civmodern$showUncompactedCount(List<Component> original) {
        ItemStack itemStack = (ItemStack) (Object) this;
        if (!CivMod.config().items().isShowUncompactedCount()) {
            return original;
        }
        if (!((ExtendedItemStack) itemStack).isMarkedAsCompacted()) {
            return original;
        }

        int loreIndex = compactedLoreIndex(original);
        if (loreIndex < 0) {
            return original;
        }

        // For example, 5 compacted cobblestone with a default max stack of 64 gives 5 * 64 = 320,
        // shown on the line below the lore.
        int uncompacted = itemStack.getCount() * compactRatio(itemStack);
        original.add(loreIndex + 1, Component.translatable("civmod.compactedcount", uncompacted)
                .withColor(CivMod.config().items().getColor()));
        return original;
    }

    private static int compactedLoreIndex(List<Component> tooltip) {
        // Starts at 1 because index 0 is the item name, so a name reading "Compacted Item" is
        // never matched. A "Crate" line counts too: the stack is only marked compacted by it
        // while crates are compacted.
        for (int i = 1; i < tooltip.size(); i++) {
            String line = tooltip.get(i).getString();
            if (ExtendedItemStack.COMPACTED_ITEM_LORE.equals(line) || ExtendedItemStack.CRATE_LORE.equals(line)) {
                return i;
            }
        }
        return -1;
    }

    private static int compactRatio(ItemStack itemStack) {
        int stackSize = itemStack.getItem().getDefaultMaxStackSize();
        return stackSize > 1 ? stackSize : UNSTACKABLE_COMPACT_RATIO;
    }
}
