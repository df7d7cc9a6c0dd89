// Stand-in for Minecraft's entity renderer (net.minecraft.client.renderer.entity.EntityRenderer): only the state extraction.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class EntityRenderer {
    private static final EntityRenderer INSTANCE = new EntityRenderer();

    public static EntityRenderState createRenderState(Entity entity, float partialTick) {
        EntityRenderState state = new EntityRenderState();
        INSTANCE.extractRenderState(entity, state, partialTick);
        return state;
    }

    /**
     * partialTick is ignored here; Minecraft interpolates position between the last and current
     * tick.
     */
    public void extractRenderState(Entity entity, EntityRenderState state, float partialTick) {
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.nameTag = entity.getDisplayName();
    }
}
