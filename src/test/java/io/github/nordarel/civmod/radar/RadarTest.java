/*
 * Builds a small world around a local player at the origin facing north. It holds an enemy player,
 * Bob, 20 blocks north, a cow 10 blocks east and a zombie 200 blocks south. It then renders frames
 * and ticks the client to check the radar's drawn shapes, its player list, and the chat lines and
 * sounds it gives on range changes. Every entity stands at y 64, so distances are horizontal.
 * tearDown resets the types and radar settings the tests touch, then clears chat and played sounds
 * after a last tick so nothing posted carries into the next test.
 */
package io.github.nordarel.civmod.radar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.VertexConsumer;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.render.CircleElementRenderState;
import io.github.nordarel.civmod.render.TriangleElementRenderState;
import io.github.nordarel.civmod.util.ChatFormat;

import java.awt.Color;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RadarTest {
    private final Minecraft mc = TestClient.boot();
    private final RadarSettings radar = CivMod.config().radar();
    /**
     * The live chat list, read and cleared directly by the tests.
     */
    private final List<Component> chat = mc.gui.hud.getChat().messages;
    private Player enemy;

    @BeforeEach
    void setUp() {
        mc.gui.setScreen(null);
        mc.level = new ClientLevel(Level.OVERWORLD);
        mc.player = new LocalPlayer(new GameProfile(UUID.randomUUID(), "Me"));
        mc.player.setYRot(180); // facing north
        add(mc.player, 0, 0);
        enemy = add(new Player(new GameProfile(UUID.randomUUID(), "Bob")), 0, -20);
        add(new LivingEntity(EntityType.COW), 10, 0);
        // 200 blocks away, farther than the radar shows.
        add(new LivingEntity(EntityType.ZOMBIE), 0, 200);
        CivMod.config().players().setPlayerType("Bob", PlayerType.Enemy);
        chat.clear();
        mc.getSoundManager().played.clear();
    }

    @AfterEach
    void tearDown() {
        CivMod.config().players().setPlayerType("Bob", PlayerType.Neutral);
        CivMod.config().players().setPlayerType("Al", PlayerType.Neutral);
        CivMod.config().players().getPlayerTypeInfo(PlayerType.Enemy).ping = true;
        radar.setGroupShown(GroupType.NEUTRAL, true);
        radar.setLogScaleEnabled(false);
        radar.setLogPlayerStatus(true);
        mc.setConnection(null);
        mc.player = null;
        mc.level = null;
        mc.tick();
        chat.clear();
        mc.getSoundManager().played.clear();
    }

    private <E extends Entity> E add(E entity, double x, double z) {
        entity.setPos(x, 64, z);
        mc.level.addEntity(entity);
        return entity;
    }

    private static List<CircleElementRenderState> dots(GuiGraphicsExtractor g) {
        // Radius 2 picks out the entity dots; the radar's own background circle uses the radar
        // radius instead.
        return g.guiRenderState.elements.stream().filter(e -> e instanceof CircleElementRenderState c && c.radius() == 2)
                .map(e -> (CircleElementRenderState) e).toList();
    }

    private static TriangleElementRenderState triangle(GuiGraphicsExtractor g) {
        // The first triangle drawn; throws when there is none.
        return (TriangleElementRenderState) g.guiRenderState.elements.stream().filter(e -> e instanceof TriangleElementRenderState).findFirst().orElseThrow();
    }

    @Test
    void frameDrawsTheEntitiesInRangeAroundTheFacing() {
        GuiGraphicsExtractor g = mc.renderFrame();
        Radar r = CivMod.radar().getRadar();
        // The radar centre on screen, which every position below is measured from.
        int cx = r.getRadarDisplayX(), cy = r.getRadarDisplayY();
        assertTrue(g.guiRenderState.elements.stream().anyMatch(e -> e instanceof CircleElementRenderState c && c.radius() == r.getRadarRadius()));

        // No tab list entry for Bob, so the triangle stands in for the face.
        TriangleElementRenderState bob = triangle(g);
        assertEquals(Color.YELLOW.getRGB(), bob.color());
        assertEquals(cx, bob.pose().m20(), 0.01);
        // Straight up from the centre, because north is the facing. 20 blocks map to 20 x radius /
        // 128 pixels, so with a radius of 64 Bob would sit 10 pixels above the centre.
        assertEquals(cy - 20f * r.getRadarRadius() / 128, bob.pose().m21(), 0.01);
        // His label gives name and distance and is drawn above the centre too.
        assertTrue(g.texts.stream().anyMatch(t -> t.string().equals("Bob 20m") && t.pose().m21() < cy));

        // The cow is a dot to the right; the zombie is out of range.
        assertEquals(1, dots(g).size());
        // East is to the right when facing north.
        assertTrue(dots(g).get(0).pose().m20() > cx);

        radar.setGroupShown(GroupType.NEUTRAL, false);
        // Hiding neutrals removes the cow's dot.
        assertEquals(0, dots(mc.renderFrame()).size());

        radar.setLogScaleEnabled(true);
        TriangleElementRenderState far = triangle(mc.renderFrame());
        // With the log scale, Bob is drawn farther out than the linear 20 / 128 of the radius.
        assertTrue(far.pose().m21() < bob.pose().m21());

        // With Bob in the tab list his face is drawn instead.
        mc.setConnection(new ClientPacketListener(List.of(new PlayerInfo(enemy.getGameProfile()))));
        // The face takes the triangle's place, at the same log-scale height.
        assertEquals(far.pose().m21(), mc.renderFrame().faces.get(0).pose().m21(), 0.01);
    }

    @Test
    void everyShapeDrawsInsideItsBounds() {
        // Each element's recorded vertices must lie inside its reported bounds, edges included.
        // The failure message names the shape and the stray point.
        for (GuiElementRenderState shape : mc.renderFrame().guiRenderState.elements) {
            VertexConsumer.Recording drawn = new VertexConsumer.Recording();
            shape.buildVertices(drawn);
            ScreenRectangle b = shape.bounds();
            for (VertexConsumer.Vertex v : drawn.vertices)
                assertTrue(v.x >= b.left() && v.x <= b.right() && v.y >= b.top() && v.y <= b.bottom(), shape + " at " + v.x + ", " + v.y);
        }
    }

    @Test
    void listShowsPlayersInRangeNearestFirstWithoutAllies() {
        // Ned stands 10 blocks south, nearer than Bob. Al stands 5 blocks east and is typed Ally
        // below, so he must not be listed.
        add(new Player(new GameProfile(UUID.randomUUID(), "Ned")), 0, 10);
        add(new Player(new GameProfile(UUID.randomUUID(), "Al")), 5, 0);
        CivMod.config().players().setPlayerType("Al", PlayerType.Ally);
        mc.tick();

        List<String> lines = mc.renderFrame().texts.stream().map(GuiGraphicsExtractor.Text::string)
                .filter(s -> s.startsWith(Indicators.WARNING)).toList();
        // Nearest first, each with compass direction and distance. The ally, the cow and the
        // zombie are absent.
        assertEquals(List.of("⚠ Ned - South (10m)", "⚠ Bob - North (20m)"), lines);
    }

    @Test
    void enteringAndLeavingRangeAlerts() {
        // Bob starts out of range, so the move below is an entry rather than a start inside range.
        enemy.setPos(3, 64, -200);
        mc.tick();
        assertTrue(chat.isEmpty());

        enemy.setPos(3, 64, -20);
        mc.tick();
        // The second tick checks that staying in range does not alert again: still one sound and
        // one line.
        mc.tick();
        assertEquals(1, mc.getSoundManager().played.size());
        assertEquals(1, chat.size());
        Component line = chat.get(0);
        assertTrue(ChatFormat.isRadarMessage(line));
        assertTrue(line.getString().contains("Bob entered radar range [3, 64, -20]"));
        // At least one part of the line carries a click event.
        assertTrue(line.toFlatList().stream().anyMatch(c -> c.getStyle().getClickEvent() != null));

        enemy.setPos(3, 64, -200);
        mc.tick();
        assertTrue(chat.get(1).getString().contains("Bob left radar range"));

        // Chat alerts off hide the line, the sound still plays.
        radar.setLogPlayerStatus(false);
        enemy.setPos(3, 64, -20);
        mc.tick();
        // No new chat line, but the sound count rises to 2.
        assertEquals(2, chat.size());
        assertEquals(2, mc.getSoundManager().played.size());

        CivMod.config().players().getPlayerTypeInfo(PlayerType.Enemy).ping = false;
        enemy.setPos(3, 64, -200);
        mc.tick();
        enemy.setPos(3, 64, -20);
        mc.tick();
        // With pings off for enemies, leaving and re-entering adds no sound.
        assertEquals(2, mc.getSoundManager().played.size());
    }
}
