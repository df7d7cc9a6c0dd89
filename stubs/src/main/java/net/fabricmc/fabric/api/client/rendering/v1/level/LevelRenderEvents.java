// Stand-in for Fabric API's world render events (net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents).
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class LevelRenderEvents {
    public static final Event<CollectSubmits> COLLECT_SUBMITS = EventFactory.createArrayBacked(CollectSubmits.class, listeners -> context -> {
        for (CollectSubmits listener : listeners) listener.collectSubmits(context);
    });

    @FunctionalInterface
    public interface CollectSubmits {
        void collectSubmits(LevelRenderContext context);
    }
}
