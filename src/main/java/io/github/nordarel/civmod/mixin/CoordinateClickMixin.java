/*
 * Hooks the start of the screen's default game click handling so CoordinateLink can claim a click
 * event first, passing whether shift is held. When handleClick returns true the vanilla handling
 * is cancelled and never runs.
 */
package io.github.nordarel.civmod.mixin;

import io.github.nordarel.civmod.chat.CoordinateLink;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public class CoordinateClickMixin {
    @Inject(method = "defaultHandleGameClickEvent", at = @At("HEAD"), cancellable = true)
    private static void civmodern$handleCoordinateClick(ClickEvent clickEvent, Minecraft minecraft, Screen screen, CallbackInfo ci) {
        if (CoordinateLink.handleClick(clickEvent, minecraft, screen, minecraft.hasShiftDown())) {
            ci.cancel();
        }
    }
}
