/*
 * Builds and draws a list of nearby players on the HUD, one line per player, nearest first. render
 * turns radar player entities into lines through buildLines and formatLine, while renderSample
 * draws three fixed lines; both go through draw, which places the block from fractional anchor
 * settings, sets the drawn flag and records the block's bounds for the getters. Callers that read
 * drewThisFrame need to call resetDrawn at the start of each frame.
 */
package io.github.nordarel.civmod.radar;

import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.radar.entity.PlayerRadarEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;

public class PlayerListOverlay {
    /** Alignment of the block relative to its X anchor. */
    public enum Align {LEFT, CENTRE, RIGHT}

    private static final int LINE_SPACING = 2;

    // Dead-zone around the horizontal screen centre (in screen fractions) where the
    // block is centred on the anchor.
    private static final float CENTRE_DEADZONE = 0.05f;

    /**
     * Data for one line before sorting; distance is horizontal only, and deltaY is the target's
     * height minus the viewer's.
     */
    private record PlayerEntry(String name, PlayerType type, double distance, String direction, double deltaY) {
    }

    /**
     * Picks alignment from the anchor's X fraction: within 0.05 of the centre gives CENTRE, so
     * 0.53 is CENTRE, 0.2 is LEFT and 0.9 is RIGHT.
     */
    public static Align alignFor(float x) {
        if (Math.abs(x - 0.5f) <= CENTRE_DEADZONE) return Align.CENTRE;
        return x < 0.5f ? Align.LEFT : Align.RIGHT;
    }

    /**
     * True for anchors in the lower half, where the block is laid out upward so its bottom edge
     * sits on the anchor.
     */
    public static boolean growsUp(float y) {
        return y > 0.5f;
    }

    /**
     * Left edge for a block of the given width; with anchor 200 and width 80, CENTRE gives 160 and
     * RIGHT gives 120.
     */
    public static int alignedLeft(Align align, int anchorX, int width) {
        return switch (align) {
            case LEFT -> anchorX;
            case CENTRE -> anchorX - width / 2;
            case RIGHT -> anchorX - width;
        };
    }

    private final RadarSettings _config;
    private final PlayerSettings _players;

    /**
     * Set by draw and cleared only by resetDrawn; render leaves it unchanged when it returns
     * early.
     */
    private boolean _drewThisFrame;

    /**
     * Bounds of the most recent draw, kept until the next one, even across frames where nothing is
     * drawn.
     */
    private int _lastX, _lastY, _lastWidth, _lastHeight;


    public PlayerListOverlay(RadarSettings config, PlayerSettings players) {
        _players = players;
        _config = config;
    }

    public void render(GuiGraphicsExtractor guiGraphics, List<PlayerRadarEntity> players) {
        Minecraft minecraft = Minecraft.getInstance();
        // buildLines reads the local player's position, so nothing is drawn without one.
        if (minecraft.player == null) return;
        List<MutableComponent> lines = buildLines(minecraft, players);
        if (lines.isEmpty()) return;
        draw(guiGraphics, lines);
    }

    public void renderSample(GuiGraphicsExtractor guiGraphics) {
        List<MutableComponent> lines = new ArrayList<>();
        lines.add(formatLine("Enemy", PlayerType.Enemy, 18, "North West", 4));
        lines.add(formatLine("Neutral", PlayerType.Neutral, 52, "East", 0));
        lines.add(formatLine("Ally", PlayerType.Ally, 140, "South", -7));
        draw(guiGraphics, lines);
    }

    /**
     * The glyph, the distance and the bracketed metres share one colour band from Indicators; the
     * name takes the colour set for the player's type, and metres are rounded to whole numbers.
     */
    private MutableComponent formatLine(String name, PlayerType type, double distance, String direction, double deltaY) {
        ChatFormatting distanceColor = Indicators.distanceColor(distance);
        MutableComponent line = Component
                .literal(Indicators.WARNING + " ").withStyle(distanceColor)
                .append(Component.literal(name).withStyle(style -> style.withColor(_players.getPlayerTypeInfo(type).color.getRGB())))
                .append(Component.literal(" - ").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal(direction).withStyle(ChatFormatting.GRAY))
                .append(Component.literal(" (" + Math.round(distance) + "m)").withStyle(distanceColor));

        // The arrow is added only when Y display is on and the height gap is at least one block.
        if (_config.getShowYLevel()) {
            String arrow = Indicators.verticalArrow(deltaY);
            if (!arrow.isEmpty()) line.append(Component.literal(" " + arrow).withStyle(ChatFormatting.GRAY));
        }
        return line;
    }

    /**
     * Clear the per-frame drawn flag.
     */
    public void resetDrawn() {
        _drewThisFrame = false;
    }

    /**
     * Whether the list was drawn since the last {@link #resetDrawn()}.
     */
    public boolean drewThisFrame() {
        return _drewThisFrame;
    }

    private void draw(GuiGraphicsExtractor guiGraphics, List<MutableComponent> lines) {
        _drewThisFrame = true;
        Font font = Minecraft.getInstance().font;
        int lineHeight = font.lineHeight + LINE_SPACING;
        // GUI-scaled surface size.
        int screenWidth  = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();

        // Anchor position as fractions of the screen.
        float fx = _config.getPlayerListX();
        float fy = _config.getPlayerListY();
        Align align = alignFor(fx);
        int anchorX = Math.round(fx * screenWidth);
        int anchorY = Math.round(fy * screenHeight);

        // With a 9-pixel font, three lines take 33 pixels; at fy 0.8 on a 240-high surface the
        // anchor is 192 and the top is 159.
        int totalHeight = lines.size() * lineHeight;
        int top = growsUp(fy) ? anchorY - totalHeight : anchorY;

        int widest = 0;
        for (MutableComponent line : lines) widest = Math.max(widest, font.width(line));

        // Each line is aligned by its own width, so right-aligned lines share a right edge, while
        // the recorded bounds use the widest line.
        for (int i = 0; i < lines.size(); i++) {
            MutableComponent line = lines.get(i);
            int width = font.width(line);
            guiGraphics.text(font, line, alignedLeft(align, anchorX, width), top + i * lineHeight, 0xFFFFFFFF);
        }

        _lastWidth = widest;
        _lastHeight = totalHeight;
        _lastX = alignedLeft(align, anchorX, widest);
        _lastY = top;
    }

    public int getLastX() {
        return _lastX;
    }

    public int getLastY() {
        return _lastY;
    }

    public int getLastWidth() {
        return _lastWidth;
    }

    public int getLastHeight() {
        return _lastHeight;
    }

    private List<MutableComponent> buildLines(Minecraft minecraft, List<PlayerRadarEntity> players) {
        List<PlayerEntry> entries = new ArrayList<>();
        for (PlayerRadarEntity radarEntity : players) {
            if (!_players.getPlayerTypeInfo(radarEntity.getPlayerType()).inPlayerList) continue;

            Entity entity = radarEntity.getEntity();
            double dx = entity.getX() - minecraft.player.getX();
            double dz = entity.getZ() - minecraft.player.getZ();
            double dy = entity.getY() - minecraft.player.getY();

            entries.add(new PlayerEntry(
                    entity.getName().getString(),
                    radarEntity.getPlayerType(),
                    Math.sqrt(dx * dx + dz * dz),
                    direction(dx, dz),
                    dy
            ));
        }

        // Sorting comes before formatting so the nearest player is drawn first, at the top.
        entries.sort(Comparator.comparingDouble(PlayerEntry::distance));

        List<MutableComponent> lines = new ArrayList<>(entries.size());
        for (PlayerEntry entry : entries) {
            lines.add(formatLine(entry.name, entry.type, entry.distance, entry.direction, entry.deltaY));
        }
        return lines;
    }

    private static String direction(double dx, double dz) {
        // Swapping the arguments and negating Z puts 0° at negative Z (north), with angles growing
        // clockwise toward positive X (east); dx 10 and dz -10 give 45°, Northeast.
        double angle = Math.toDegrees(Math.atan2(dx, -dz));
        if (angle < 0) angle += 360;

        String[] names = {"North", "Northeast", "East", "Southeast",
                "South", "Southwest", "West", "Northwest"};
        // Rounding to the nearest 45° sector gives 8 from 337.5° upward, and the modulo wraps that
        // back to North.
        return names[(int) Math.round(angle / 45.0) % 8];
    }
}
