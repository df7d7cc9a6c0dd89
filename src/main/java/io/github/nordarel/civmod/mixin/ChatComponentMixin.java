/*
 * Hooks the chat component's single-message add method at its start. The coordinate linker can
 * drop the message there, or swap in a decorated copy before chat stores it.
 */
package io.github.nordarel.civmod.mixin;

import io.github.nordarel.civmod.chat.CoordinateLinker;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin {
    /**
     * A message a chat listener suppresses is never added.
     */
    @Inject(method = "addMessage(Lnet/minecraft/network/chat/Component;)V", at = @At("HEAD"), cancellable = true)
    private void civmodern$filterMessage(Component message, CallbackInfo ci) {
        // Cancelling at the head returns before the method body runs, so the message is never
        // stored or shown.
        if (CoordinateLinker.shouldSuppress(message)) {
            ci.cancel();
        }
    }

    /**
     * Every message that is added gets its coordinates linked.
     */
    @ModifyVariable(method = "addMessage(Lnet/minecraft/network/chat/Component;)V", at = @At("HEAD"), argsOnly = true)
    private Component civmodern$linkCoordinates(Component message) {
        // The returned component replaces the method's message argument for the rest of the call.
        return CoordinateLinker.decorate(message);
    }
}
