package io.github.nordarel.civmod.radar;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import io.github.nordarel.civmod.player.PlayerSettings;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

// SKELETON: filled in by the radar issue
public class RadarManager {
    public static final RenderPipeline CIRCLE = null;
    public static final RenderPipeline TRIANGLES = null;
    public static final RenderPipeline BORDER = null;
    public static final RenderPipeline LINES = null;

    private Radar _radar;
    private PlayerListOverlay _playerListOverlay;

    public void init(RadarSettings config, PlayerSettings players) {
        _radar = new Radar();
        _playerListOverlay = new PlayerListOverlay(config, players);
    }

    public void tick() {
    }

    public void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
    }

    public void renderOverlay(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
    }

    public boolean processChat(Component message) {
        return false;
    }

    public void reportOnlinePlayers(boolean allies, boolean enemies) {
    }

    public Radar getRadar() {
        return _radar;
    }

    public PlayerListOverlay getPlayerListOverlay() {
        return _playerListOverlay;
    }
}
