/*
 * After the entity renderer fills in a render state, recolors a player's name tag with the color
 * of that player's configured type. It acts only when the mod and name tags are enabled and the
 * entity is a player with a name tag. The type's info must also exist with nameTag set.
 */
package io.github.nordarel.civmod.mixin;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.player.PlayerTypeInfo;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderer.class)
public class NameTagMixin {
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void colorPlayerNameTag(Entity entity, EntityRenderState state, float partialTick, CallbackInfo ci) {
        // At TAIL the state's nameTag has already been filled in, and a null tag leaves nothing to
        // recolor.
        if (!(entity instanceof Player) || state.nameTag == null) {
            return;
        }
        if (!(CivMod.isEnabled() && CivMod.config().nametags().isEnabled())) {
            return;
        }

        PlayerSettings players = CivMod.config().players();
        PlayerType playerType = players.getPlayerType(entity.getScoreboardName());
        PlayerTypeInfo typeInfo = players.getPlayerTypeInfo(playerType);
        if (typeInfo == null || !typeInfo.nameTag) {
            return;
        }

        // Rebuilding from getString drops the tag's original styling, so the type color replaces
        // any formatting the tag carried.
        state.nameTag = Component.literal(state.nameTag.getString()).withStyle(style -> style.withColor(typeInfo.color.getRGB()));
    }
}
