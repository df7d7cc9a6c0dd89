/*
 * Changes how stack count text is drawn for stacks marked compacted. One hook supplies a count
 * label where none was given. The other replaces the default text color with the configured
 * compacted color.
 */
package io.github.nordarel.civmod.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.item.ExtendedItemStack;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsMixin {
    @ModifyVariable(method = "itemCount", at = @At("HEAD"), argsOnly = true)
    protected @Nullable String civmodern$showCompactedItem(@Nullable String value, @Local(argsOnly = true) ItemStack item) {
        // A label already supplied is kept as it is; only a null label is replaced with the stack
        // count, and only for compacted stacks.
        if (value != null) {
            return value;
        }
        if (((ExtendedItemStack) item).isMarkedAsCompacted()) {
            return String.valueOf(item.getCount());
        }
        return null;
    }

    @ModifyConstant(method = "itemCount", constant = @Constant(intValue = -1))
    protected int civmodern$colorCompactedItem(int itemColor, @Local(argsOnly = true) ItemStack item) {
        if (((ExtendedItemStack) item).isMarkedAsCompacted()) {
            // The -1 constant matched here is opaque white in ARGB. Forcing the top byte to 0xFF
            // keeps the configured RGB fully opaque.
            return 0xFF000000 | CivMod.colors().getCompactedColor();
        }
        return itemColor;
    }
}
