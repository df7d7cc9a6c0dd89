/*
 * Each frame, render works out the disc's radius and screen centre from the settings and GUI size,
 * then submits the filled disc, its border and its lines. It then copies the current settings into
 * the shared EntitySettings holder. Every loaded entity within the horizontal radar distance is
 * mapped into the disc and rotated by the player's yaw. Players are drawn as a face or triangle
 * with a label, and other entities as dots in their group's colour.
 */
package io.github.nordarel.civmod.radar;

import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.radar.entity.EntitySettings;
import io.github.nordarel.civmod.render.CircleBorderElementRenderState;
import io.github.nordarel.civmod.render.CircleElementRenderState;
import io.github.nordarel.civmod.render.LineElementRenderState;
import io.github.nordarel.civmod.render.TriangleElementRenderState;

import java.awt.Color;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.PlayerFaceRenderer;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.joml.Matrix3x2f;

/**
 * Draws the radar disc and the entities around the local player, turned so the player's facing is
 * up.
 */
public class Radar {
    private static final int AGGRESSIVE_COLOR = 0xFFFF5555;
    private static final int NEUTRAL_COLOR = 0xFF55FF55;
    private static final int OTHER_COLOR = 0xFFAAAAAA;

    private final RadarSettings _config;
    private final PlayerSettings _players;
    private final EntitySettings _settings = new EntitySettings();
    /**
     * These are set only by render, so the getters return zero before the first frame and the last
     * frame's values after it.
     */
    private int _radius, _x, _y;

    public Radar(RadarSettings config, PlayerSettings players) {
        _config = config;
        _players = players;
    }

    public void render(GuiGraphicsExtractor guiGraphics) {
        // PositionEditorScreen inverts this geometry to turn a dragged centre into radar x / y.
        _radius = (int) (_config.getRadarSize() * guiGraphics.guiHeight() / 2);
        // The centre keeps the radius plus a one-pixel margin from each edge, and radar x/y in
        // 0..1 slide it across the room left over. For an 854 by 480 GUI at size 0.35, the radius
        // is 84, and x 0.5 gives 84 + 1 + round(0.5 * 684) = 427.
        _x = _radius + 1 + Math.round(_config.getRadarX() * (guiGraphics.guiWidth() - 2 * _radius - 2));
        _y = _radius + 1 + Math.round(_config.getRadarY() * (guiGraphics.guiHeight() - 2 * _radius - 2));

        Matrix3x2f centre = new Matrix3x2f(guiGraphics.pose()).translate(_x, _y);
        Color color = _config.getRadarColor();
        int lineColor = argb(color, _config.getLineOpacity());
        guiGraphics.guiRenderState.submitGuiElement(new CircleElementRenderState(RadarManager.CIRCLE, centre, null, _radius, argb(color, _config.getRadarOpacity())));
        guiGraphics.guiRenderState.submitGuiElement(new CircleBorderElementRenderState(RadarManager.BORDER, centre, null, _radius, lineColor));
        guiGraphics.guiRenderState.submitGuiElement(new LineElementRenderState(RadarManager.LINES, centre, null, _radius, lineColor));

        Minecraft minecraft = Minecraft.getInstance();
        // The disc is submitted before this check, so it shows even with no player or level
        // loaded; only the entities need both.
        if (minecraft.player == null || minecraft.level == null) return;

        _settings.radarDistanceSq = _config.getRadarDistance() * _config.getRadarDistance();
        // Pixels per block for the linear scale, e.g. a radius of 84 over a distance of 128 gives
        // about 0.66.
        _settings.radarScale = (float) _radius / _config.getRadarDistance();
        _settings.iconScale = _config.getIconScale();
        _settings.fontScale = _config.getFontScale();
        _settings.neutralPlayerColor = _players.getPlayerTypeInfo(PlayerType.Neutral).color;
        _settings.allyPlayerColor = _players.getPlayerTypeInfo(PlayerType.Ally).color;
        _settings.enemyPlayerColor = _players.getPlayerTypeInfo(PlayerType.Enemy).color;
        _settings.showPlayerAvatar = _config.getShowPlayerAvatar();
        _settings.showPlayerNames = _config.getShowPlayerNames();
        _settings.showExtraPlayerInfo = _config.getShowExtraPlayerInfo();
        _settings.showYLevel = _config.getShowYLevel();

        // Yaw 0 faces south (+z); forward is (-sin, cos) and right is (-cos, -sin) in x/z.
        double yaw = Math.toRadians(minecraft.player.getYRot());
        double sin = Math.sin(yaw), cos = Math.cos(yaw);
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            if (entity == minecraft.player) continue;
            boolean player = entity instanceof Player;
            // Players are drawn whatever the group settings say; only other entities are filtered
            // by their group.
            if (!player && !_config.isGroupShown(groupOf(entity))) continue;
            double dx = entity.getX() - minecraft.player.getX();
            double dz = entity.getZ() - minecraft.player.getZ();
            double distSq = dx * dx + dz * dz;
            if (distSq > _settings.radarDistanceSq) continue;

            double dist = Math.sqrt(distSq);
            // scale turns the world offset into a pixel offset in the same direction; an entity
            // exactly on the player has dist 0 and is put at the centre instead of dividing by
            // zero.
            double scale = dist == 0 ? 0 : scaled(dist) / dist;
            // These are the offset's parts along the player's right and forward axes, with screen
            // y negated so forward is up. At yaw 0 an entity 10 blocks south (dx 0, dz 10) gives
            // sx 0 and sy -10 * scale, straight above the centre.
            float sx = (float) ((-dx * cos - dz * sin) * scale);
            float sy = (float) (-(-dx * sin + dz * cos) * scale);
            if (player) {
                drawPlayer(guiGraphics, (Player) entity, _x + sx, _y + sy, dist, entity.getY() - minecraft.player.getY());
            } else {
                // The icon scale is applied after the translation, so it sizes the dot but not its
                // position.
                Matrix3x2f at = new Matrix3x2f(centre).translate(sx, sy).scale(_settings.iconScale);
                guiGraphics.guiRenderState.submitGuiElement(new CircleElementRenderState(RadarManager.CIRCLE, at, null, 2, colorOf(groupOf(entity))));
            }
        }

        if (_config.getSpeedometerEnabled()) {
            // Blocks moved per tick, twenty ticks a second.
            double speed = Math.hypot(minecraft.player.getDeltaMovement().x, minecraft.player.getDeltaMovement().z) * 20;
            guiGraphics.centeredText(minecraft.font, Component.literal(String.format("%.1f b/s", speed)), _x, _y + _radius + 3, 0xFFFFFFFF);
        }
    }

    /**
     * Pixels from the centre for a distance: linear, or logarithmic so near entities spread out;
     * the radar distance meets the rim either way.
     */
    private double scaled(double dist) {
        // With a distance of 128, an entity 10 blocks away lands at log1p(10) / log1p(128), about
        // 2.40 / 4.86 = 0.49 of the radius, against 10 / 128 = 0.08 in linear mode.
        if (_config.getLogScaleEnabled()) return _radius * Math.log1p(dist) / Math.log1p(_config.getRadarDistance());
        return dist * _settings.radarScale;
    }

    private void drawPlayer(GuiGraphicsExtractor guiGraphics, Player player, float x, float y, double dist, double deltaY) {
        Minecraft minecraft = Minecraft.getInstance();
        PlayerType type = _players.getPlayerType(player.getName().getString());
        Color color = switch (type) {
            case Ally -> _settings.allyPlayerColor;
            case Enemy -> _settings.enemyPlayerColor;
            case Neutral -> _settings.neutralPlayerColor;
        };
        // A face needs the player's skin from the tab list; without it the triangle stands in.
        PlayerInfo info = minecraft.getConnection() == null ? null : minecraft.getConnection().getPlayerInfo(player.getUUID());
        // The face or triangle is drawn at the icon scale around the point; the face spans -4 to
        // 4, an 8-unit square centred on it.
        guiGraphics.pose().pushMatrix().translate(x, y).scale(_settings.iconScale);
        if (_settings.showPlayerAvatar && info != null) {
            PlayerFaceRenderer.draw(guiGraphics, info.getSkin(), -4, -4, 8);
        } else {
            Matrix3x2f at = new Matrix3x2f(guiGraphics.pose());
            guiGraphics.guiRenderState.submitGuiElement(new TriangleElementRenderState(RadarManager.TRIANGLES, at, null, 0, color.getRGB() | 0xFF000000));
        }
        guiGraphics.pose().popMatrix();

        MutableComponent label = Component.empty();
        if (_settings.showPlayerNames) label.append(Component.literal(player.getName().getString()).withStyle(style -> style.withColor(color.getRGB())));
        if (_settings.showExtraPlayerInfo) label.append(Component.literal(" " + Math.round(dist) + "m").withStyle(Indicators.distanceColor(dist)));
        String arrow = _settings.showYLevel ? Indicators.verticalArrow(deltaY) : "";
        if (!arrow.isEmpty()) label.append(Component.literal(" " + arrow).withStyle(ChatFormatting.GRAY));
        // With names, extra info and the height arrow all off or empty, no label is drawn.
        if (label.getString().isBlank()) return;

        // The label sits centred under the icon, at the font scale.
        guiGraphics.pose().pushMatrix().translate(x, y + 5 * _settings.iconScale).scale(_settings.fontScale);
        guiGraphics.centeredText(minecraft.font, label, 0, 0, 0xFFFFFFFF);
        guiGraphics.pose().popMatrix();
    }

    private static GroupType groupOf(Entity entity) {
        // Monsters count as aggressive and passive land and water creatures as neutral; any other
        // category falls to OTHER.
        return switch (entity.getType().getCategory()) {
            case MONSTER -> GroupType.AGGRESSIVE;
            case CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT -> GroupType.NEUTRAL;
            default -> GroupType.OTHER;
        };
    }

    private static int colorOf(GroupType group) {
        return switch (group) {
            case AGGRESSIVE -> AGGRESSIVE_COLOR;
            case NEUTRAL -> NEUTRAL_COLOR;
            case OTHER -> OTHER_COLOR;
        };
    }

    private static int argb(Color color, float opacity) {
        // Opacity 0..1 becomes the alpha byte over the colour's RGB bits, e.g. 0.5 gives
        // round(127.5) = 128; the colour's own alpha is discarded.
        return Math.round(opacity * 255) << 24 | (color.getRGB() & 0xFFFFFF);
    }

    public int getRadarRadius() {
        return _radius;
    }

    public int getRadarDisplayX() {
        return _x;
    }

    public int getRadarDisplayY() {
        return _y;
    }
}
