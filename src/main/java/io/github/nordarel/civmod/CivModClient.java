package io.github.nordarel.civmod;

import io.github.nordarel.civmod.command.CivModCommand;
import io.github.nordarel.civmod.event.ChatEvent;
import io.github.nordarel.civmod.event.ClientTickEvent;
import io.github.nordarel.civmod.radar.RadarManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Client-side mod initializer.
 * The code in here loads before the client is initialized.
 * Only register lifecycle callbacks (auto-load all after init) and deferred objects here.
 */
public final class CivModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Constructing CivMod here sets the static instance, so CivMod.get() works before the
        // client starts.
        final CivMod mod = new CivMod();
        Keybinds.register();
        // Radar pipelines are registered during initialization, before any rendering uses them.
        RenderPipelines.register(RadarManager.CIRCLE);
        RenderPipelines.register(RadarManager.TRIANGLES);
        RenderPipelines.register(RadarManager.BORDER);
        RenderPipelines.register(RadarManager.LINES);

        // The mod is enabled once the client has started
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            // Enabling waits for CLIENT_STARTED because enable() reads the game directory and
            // options from Minecraft.getInstance().
            mod.enable();
            // Register HUD element after the mod has been enabled, so it can reference the radar manager.
            HudElementRegistry.attachElementAfter(VanillaHudElements.SUBTITLES, Identifier.fromNamespaceAndPath("civmod", "overlay"), CivMod.radar()::render);
        });
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Ticks can arrive before CLIENT_STARTED; radar() and snitches() are null until then.
            if (!CivMod.isEnabled()) return;
            CivMod.events().post(new ClientTickEvent());
            // direct coupling of radar and snitch manager
            CivMod.radar().tick();
            CivMod.snitches().handleTick();
        });
        // Snitch overlay rendering
        LevelRenderEvents.COLLECT_SUBMITS.register(context -> {
            if (!CivMod.isEnabled()) return;
            // A render failure is logged and swallowed so one bad frame does not break world
            // rendering.
            try {
                CivMod.snitches().handleRenderBlockOverlay(
                        context.poseStack(),
                        context.submitNodeCollector(),
                        context.levelState().cameraRenderState);
            } catch (Throwable t) {
                CivMod.LOGGER.error("Snitch overlay render failed", t);
            }
        });
        // Returning true suppresses the message; before enabling, nothing is suppressed.
        ChatEvent.EVENT.register(message -> CivMod.isEnabled() && CivMod.radar().processChat(message));
        ChatEvent.EVENT.register(message -> CivMod.isEnabled() && CivMod.snitches().processChat(message));
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> CivModCommand.register(dispatcher));
    }
}
