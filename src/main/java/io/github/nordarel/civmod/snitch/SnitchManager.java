/*
 * Collects snitch positions from chat coordinates while an auto-mode toggle is on, keyed by
 * server, world and block, and answers key presses that list, mark or preview them. Each tick,
 * handleTick drains the key queues and recomputes the placement helper, which the render pass then
 * draws. The render pass turns the current world's snitches and any previews into cubes sent to
 * the renderer in two batches, one depth-tested and one see-through. Every query for the current
 * server and world goes through here(), which sorts by distance, so "the snitch" acted on is
 * always the one nearest the player.
 */
package io.github.nordarel.civmod.snitch;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import io.github.nordarel.civmod.Keybinds;
import io.github.nordarel.civmod.chat.ChatCoordinate;
import io.github.nordarel.civmod.render.SnitchRenderTypes;
import io.github.nordarel.civmod.snitch.model.Snitch;
import io.github.nordarel.civmod.snitch.model.SnitchFieldPreview;
import io.github.nordarel.civmod.util.ChatFormat;
import io.github.nordarel.civmod.util.Direction;
import io.github.nordarel.civmod.util.WorldPos;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/**
 * Known snitches of every server and world; only those of the current server and world are listed
 * and drawn.
 */
public class SnitchManager {
    /**
     * Server name used when the client is not on a server (single player).
     */
    private static final String LOCAL_SERVER = "local";
    /**
     * A snitch sees 11 blocks each way from its own block: a 23-block cube.
     */
    private static final int RANGE = 11;
    /**
     * Colours are plain RGB; the alpha is OR-ed in when vertices are written, so faces and edges
     * share one colour.
     */
    private static final int RANGE_COLOR = 0xFF5555;
    private static final int GONE_COLOR = 0x808080;
    private static final int HELPER_COLOR = 0x55FFFF;
    private static final int PREVIEW_COLOR = 0xFFFF55;
    /**
     * An alpha of 0x40 (64 of 255) makes cube faces about a quarter opaque, while edges use full
     * alpha.
     */
    private static final int FACE_ALPHA = 0x40 << 24;
    /**
     * Cube corners are numbered by bits: 1 = max x, 2 = max y, 4 = max z; four corners a face.
     */
    private static final int[] FACES = {0, 2, 6, 4, 1, 3, 7, 5, 0, 1, 5, 4, 2, 3, 7, 6, 0, 1, 3, 2, 4, 5, 7, 6};

    private final SnitchSettings _settings;
    /**
     * Insertion order is kept, so snitches at equal distance keep the order in which they were
     * found when here() sorts them.
     */
    private final Map<WorldPos, Snitch> _snitches = new LinkedHashMap<>();
    private boolean _jalistAuto;
    /**
     * Set and cleared only by the field preview key; unlike the helper, it stays fixed until the
     * key is pressed again.
     */
    private SnitchFieldPreview _preview;
    private SnitchFieldPreview _helperPreview;

    public SnitchManager(SnitchSettings settings) {
        _settings = settings;
    }

    /**
     * In jalist auto-mode every coordinate with x, y and z in a line adds a snitch there, once.
     * @return false: the line is never hidden
     */
    public boolean processChat(Component message) {
        Minecraft mc = Minecraft.getInstance();
        // Radar messages are skipped so the positions of nearby players are not stored as
        // snitches, and nothing is read without a player and level to name the world.
        if (!_jalistAuto || mc.player == null || mc.level == null || ChatFormat.isRadarMessage(message)) return false;
        for (ChatCoordinate c : ChatCoordinate.find(message.getString())) {
            // Two-value coordinates (x and z only) lack a height, so they cannot name a snitch
            // block.
            if (c.y() == null) continue;
            WorldPos pos = new WorldPos(server(mc), world(mc), c.x(), c.y(), c.z());
            // putIfAbsent keeps an existing entry, including its gone flag, when the same position
            // is seen again.
            _snitches.putIfAbsent(pos, new Snitch(pos));
        }
        return false;
    }

    public void handleTick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        // Each loop drains every press queued since the last tick, so two presses in one tick
        // toggle the mode twice and leave it unchanged.
        while (Keybinds.JALIST_AUTO.consumeClick()) {
            _jalistAuto = !_jalistAuto;
            say(mc, "Jalist auto-mode " + (_jalistAuto ? "on" : "off"));
        }
        while (Keybinds.SNITCH_LIST.consumeClick()) {
            List<Snitch> here = here(mc);
            if (here.isEmpty()) say(mc, "No snitches known in this world");
            for (Snitch s : here)
                say(mc, "Snitch " + s.pos.getX() + " " + s.pos.getY() + " " + s.pos.getZ() + (s.gone ? " (gone)" : ""));
        }
        while (Keybinds.SNITCH_RANGE_OVERLAY.consumeClick())
            _settings.setRangeOverlayVisible(!_settings.isRangeOverlayVisible());
        while (Keybinds.SNITCH_PLACEMENT_HELPER.consumeClick())
            _settings.setPlacementHelperVisible(!_settings.isPlacementHelperVisible());
        // When no snitch is known here, preview() returns null, so a press leaves the preview off.
        while (Keybinds.SNITCH_FIELD_PREVIEW.consumeClick())
            _preview = _preview == null ? preview(mc) : null;
        while (Keybinds.SNITCH_TOGGLE_GONE.consumeClick()) {
            List<Snitch> here = here(mc);
            // Only the nearest snitch is flipped; with none known, the press does nothing.
            if (!here.isEmpty()) here.get(0).gone = !here.get(0).gone;
        }
        // The helper follows the player's look, so it is recomputed every tick.
        _helperPreview = _settings.isPlacementHelperVisible() ? preview(mc) : null;
    }

    public void handleRenderBlockOverlay(PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        List<Box> range = new ArrayList<>();
        List<Box> marks = new ArrayList<>();
        if (_settings.isRangeOverlayVisible())
            for (Snitch s : here(mc)) range.add(new Box(s.pos, RANGE, s.gone ? GONE_COLOR : RANGE_COLOR));
        if (_helperPreview != null) {
            marks.add(new Box(_helperPreview.field().pos, RANGE, HELPER_COLOR));
            // A radius-0 box outlines only the snitch block itself inside its range cube.
            marks.add(new Box(_helperPreview.field().pos, 0, HELPER_COLOR));
        }
        if (_preview != null) marks.add(new Box(_preview.field().pos, RANGE, PREVIEW_COLOR));
        // Range cubes go to the depth-tested types and the markers to the see-through ones, so the
        // markers stay visible through blocks.
        submit(poseStack, collector, camera.pos, range, SnitchRenderTypes.QUADS, SnitchRenderTypes.LINES);
        submit(poseStack, collector, camera.pos, marks, SnitchRenderTypes.SEE_THROUGH_QUADS, SnitchRenderTypes.SEE_THROUGH_LINES);
    }

    /**
     * This removes gone snitches across every server and world, not only the current one.
     */
    public void clearGoneSnitches() {
        _snitches.values().removeIf(s -> s.gone);
    }

    private static String server(Minecraft mc) {
        // On a server, the address string entered for it names the server.
        return mc.getCurrentServer() == null ? LOCAL_SERVER : mc.getCurrentServer().ip;
    }

    private static String world(Minecraft mc) {
        return mc.level.dimension().identifier().toString();
    }

    /**
     * The snitches of the current server and world, nearest to the player first.
     */
    private List<Snitch> here(Minecraft mc) {
        String server = server(mc);
        String world = world(mc);
        // containing() floors the player's coordinates to the block they stand in.
        BlockPos at = BlockPos.containing(mc.player.getX(), mc.player.getY(), mc.player.getZ());
        return _snitches.values().stream()
                .filter(s -> s.pos.getServer().equals(server) && s.pos.getWorld().equals(world))
                .sorted(Comparator.comparingDouble(s -> s.pos.distSqr(at)))
                .toList();
    }

    private SnitchFieldPreview preview(Minecraft mc) {
        List<Snitch> here = here(mc);
        // The preview is built for the nearest snitch, using the player's current yaw and pitch as
        // the look direction.
        return here.isEmpty() ? null : new SnitchFieldPreview(here.get(0), new Direction(mc.player.getYRot(), mc.player.getXRot()));
    }

    private static void say(Minecraft mc, String message) {
        mc.gui.hud.getChat().addClientSystemMessage(ChatFormat.prefixed(message));
    }

    /**
     * The cube of blocks within radius of pos, in rgb.
     */
    private record Box(BlockPos pos, int radius, int rgb) {
    }

    /**
     * Submits the boxes' faces, then their edges, relative to the camera.
     */
    private static void submit(PoseStack poseStack, SubmitNodeCollector collector, Vec3 camera, List<Box> boxes, RenderType faces, RenderType edges) {
        // Skipping an empty list avoids submitting a geometry batch with no vertices.
        if (boxes.isEmpty()) return;
        // FACES holds 24 corner indices, four per face for six faces, so each box adds 24 quad
        // vertices.
        collector.submitCustomGeometry(poseStack, faces, (pose, out) -> {
            for (Box box : boxes)
                for (int corner : FACES)
                    out.addVertex(pose, x(box, camera, corner), y(box, camera, corner), z(box, camera, corner)).setColor(FACE_ALPHA | box.rgb);
        });
        // For each of the 8 corners, an edge is drawn along every axis bit that is clear in that
        // corner, giving 12 edges and 24 line vertices per box. The normal is that edge's axis:
        // bit 1 gives (1,0,0), bit 2 gives (0,1,0) and bit 4 gives (0,0,1).
        collector.submitCustomGeometry(poseStack, edges, (pose, out) -> {
            for (Box box : boxes)
                // Each edge joins a corner to the one across a single axis bit.
                for (int corner = 0; corner < 8; corner++)
                    for (int bit = 1; bit < 8; bit <<= 1)
                        if ((corner & bit) == 0)
                            for (int end : new int[] {corner, corner | bit})
                                out.addVertex(pose, x(box, camera, end), y(box, camera, end), z(box, camera, end))
                                        .setColor(0xFF000000 | box.rgb)
                                        .setNormal(pose, bit & 1, bit >> 1 & 1, bit >> 2)
                                        .setLineWidth(2.0F);
        });
    }

    private static float x(Box box, Vec3 camera, int corner) {
        // A block spans x to x+1, so the max side adds one. With x=100 and radius 11, the cube
        // runs from 89 to 112, which is 23 blocks; with radius 0, it runs from 100 to 101, one
        // block. Subtracting the camera makes the vertex camera-relative.
        return (float) (box.pos.getX() + ((corner & 1) == 0 ? -box.radius : box.radius + 1) - camera.x);
    }

    private static float y(Box box, Vec3 camera, int corner) {
        return (float) (box.pos.getY() + ((corner & 2) == 0 ? -box.radius : box.radius + 1) - camera.y);
    }

    private static float z(Box box, Vec3 camera, int corner) {
        return (float) (box.pos.getZ() + ((corner & 4) == 0 ? -box.radius : box.radius + 1) - camera.z);
    }
}
