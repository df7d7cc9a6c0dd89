/*
 * Owns the radar, the player list and the four render pipelines they draw with; init must run
 * before tick or render, since both use the objects it creates. Each tick it collects the other
 * players within the horizontal radar distance. It compares them by UUID with the last tick's set,
 * posts an enter or leave line for each change, and keeps the new set. Rendering draws the radar
 * and, if enabled, a list of the players found at the last tick.
 */
package io.github.nordarel.civmod.radar;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.renderpearl.api.pipeline.BlendFunction;
import com.mojang.renderpearl.api.pipeline.ColorTargetState;
import com.mojang.renderpearl.api.pipeline.PrimitiveTopology;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import io.github.nordarel.civmod.gui.screen.PositionEditorScreen;
import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerStatusReport;
import io.github.nordarel.civmod.player.PlayerTypeInfo;
import io.github.nordarel.civmod.radar.entity.PlayerRadarEntity;
import io.github.nordarel.civmod.util.ChatFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

/**
 * The radar HUD element: each tick finds the players in range and posts their alerts; each frame
 * draws the radar and the nearby player list.
 */
public class RadarManager {
    /**
     * All four share the position-colour shaders, translucent blending and no culling, and differ
     * only in name and in how vertices form primitives: a fan for the disc, a strip for the
     * border, quads for the lines and separate triangles for player markers.
     */
    public static final RenderPipeline CIRCLE = pipeline("circle", PrimitiveTopology.TRIANGLE_FAN);
    public static final RenderPipeline TRIANGLES = pipeline("triangles", PrimitiveTopology.TRIANGLES);
    public static final RenderPipeline BORDER = pipeline("border", PrimitiveTopology.TRIANGLE_STRIP);
    public static final RenderPipeline LINES = pipeline("lines", PrimitiveTopology.QUADS);

    private RadarSettings _config;
    private PlayerSettings _players;
    private Radar _radar;
    private PlayerListOverlay _playerListOverlay;
    /**
     * Players in range at the last tick. Cleared on joining a level, so the first tick there
     * counts everyone in range as new.
     */
    private Map<UUID, PlayerRadarEntity> _inRange = new LinkedHashMap<>();
    /**
     * The level seen at the last tick, compared by identity to notice a change of level.
     */
    private ClientLevel _level;

    private static RenderPipeline pipeline(String name, PrimitiveTopology topology) {
        return RenderPipeline.builder()
                .withLocation(Identifier.fromNamespaceAndPath("civmod", "pipelines/radar_" + name))
                .withBindGroupLayout(BindGroupLayouts.PROJECTION)
                .withBindGroupLayout(BindGroupLayouts.DYNAMIC_TRANSFORMS)
                .withVertexShader("core/position_color")
                .withFragmentShader("core/position_color")
                .withColorTargetState(new ColorTargetState(BlendFunction.TRANSLUCENT))
                .withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR)
                .withPrimitiveTopology(topology)
                .withCull(false)
                .build();
    }

    public void init(RadarSettings config, PlayerSettings players) {
        _config = config;
        _players = players;
        _radar = new Radar(config, players);
        _playerListOverlay = new PlayerListOverlay(config, players);
    }

    public void tick() {
        Minecraft minecraft = Minecraft.getInstance();
        // Turning the radar off or leaving the world forgets the set and the level, so the next
        // active tick reports every player in range as entering and nobody as leaving.
        if (!_config.getEnabled() || minecraft.player == null || minecraft.level == null) {
            _inRange.clear();
            _level = null;
            return;
        }
        // A new level, such as after changing dimension, starts from an empty set, so players left
        // behind are not reported as leaving.
        if (minecraft.level != _level) {
            _level = minecraft.level;
            _inRange.clear();
        }

        // Range is horizontal, like the player list's distances.
        double rangeSq = (double) _config.getRadarDistance() * _config.getRadarDistance();
        Map<UUID, PlayerRadarEntity> found = new LinkedHashMap<>();
        for (Player player : minecraft.level.players()) {
            if (player == minecraft.player) continue;
            double dx = player.getX() - minecraft.player.getX();
            double dz = player.getZ() - minecraft.player.getZ();
            if (dx * dx + dz * dz > rangeSq) continue;
            found.put(player.getUUID(), new PlayerRadarEntity(player, _players.getPlayerType(player.getName().getString())));
        }

        // Entering is checked against the old set and leaving against the new one, both before the
        // swap below, so a player present in both gets no line; old {A, B} and new {B, C} alert C
        // entered, then A left.
        for (PlayerRadarEntity entity : found.values()) {
            if (!_inRange.containsKey(entity.getEntity().getUUID())) alert(entity, true);
        }
        for (PlayerRadarEntity entity : _inRange.values()) {
            if (!found.containsKey(entity.getEntity().getUUID())) alert(entity, false);
        }
        _inRange = found;
    }

    /**
     * Pings (on entering only) and posts a radar line naming the player and its block
     * coordinates, e.g. "Bob entered radar range [10, 64, -20]".
     */
    private void alert(PlayerRadarEntity entity, boolean entered) {
        Player player = entity.getEntity();
        PlayerTypeInfo info = _players.getPlayerTypeInfo(entity.getPlayerType());
        // The sound needs an entry, pings on globally and pings on for that player type; the chat
        // line is posted either way.
        if (entered && _config.getPingsEnabled() && info.ping) {
            SoundHelper.playSound(info.soundEventName, player.getUUID());
        }
        Component line = Component.literal(player.getName().getString()).withStyle(style -> style.withColor(info.color.getRGB()))
                .append(Component.literal(entered ? " entered radar range " : " left radar range ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal("[" + Mth.floor(player.getX()) + ", " + Mth.floor(player.getY()) + ", " + Mth.floor(player.getZ()) + "]"));
        Minecraft.getInstance().gui.hud.getChat().addClientSystemMessage(ChatFormat.radarPrefixed(line));
    }

    public void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        // The position editor draws the overlay itself.
        if (_config.getEnabled() && !PositionEditorScreen.isOpen()) renderOverlay(guiGraphics, deltaTracker);
    }

    public void renderOverlay(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        _radar.render(guiGraphics);
        // The overlay gets a copy of the values in a new list, not the stored map.
        if (_config.getPlayerListEnabled()) _playerListOverlay.render(guiGraphics, new ArrayList<>(_inRange.values()));
    }

    /**
     * Hides radar lines while chat alerts are off.
     */
    public boolean processChat(Component message) {
        // True means suppress: only radar lines, and only while player status logging is off.
        return !_config.getLogPlayerStatus() && ChatFormat.isRadarMessage(message);
    }

    public void reportOnlinePlayers(boolean allies, boolean enemies) {
        new PlayerStatusReport(_players).report(allies, enemies);
    }

    public Radar getRadar() {
        return _radar;
    }

    public PlayerListOverlay getPlayerListOverlay() {
        return _playerListOverlay;
    }
}
