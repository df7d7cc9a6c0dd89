/*
 * Inserts a repair cost line directly below the item name when the config enables it and the stack
 * has both the repairable and repair cost components.
 */
package io.github.nordarel.civmod.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import io.github.nordarel.civmod.CivMod;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ItemStack.class)
public abstract class ItemRepairMixin {
    @ModifyReturnValue(at = @At("RETURN"), method = "getTooltipLines")
    protected List<Component> civmodern$showRepairCost(List<Component> original) {
        ItemStack itemStack = (ItemStack) (Object) this;
        // With no name line there is no index 1 to insert at, so an empty list would make add
        // throw.
        if (original.isEmpty()) {
            return original;
        }
        if (CivMod.config().items().isShowRepairCost() && itemStack.get(DataComponents.REPAIRABLE) != null) {
            Integer repairCost = itemStack.get(DataComponents.REPAIR_COST);
            if (repairCost != null) {
                // The displayed cost is the stored value plus 2, so a stored repair cost of 3
                // shows as 5.
                original.add(1, Component.translatable("civmod.repaircost", (repairCost + 2)).withColor(0x379FA3));
            }
        }
        return original;
    }
}
