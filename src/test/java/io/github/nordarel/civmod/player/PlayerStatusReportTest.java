/*
 * Runs the players report command and reads back the chat lines it posts. setUp types five names,
 * one of them the local player's own. tearDown sets them back to Neutral and drops the player and
 * the connection. Chat is cleared around each run, so only that command's output is compared.
 */
package io.github.nordarel.civmod.player;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.TestClient;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerStatusReportTest {
    private Minecraft mc;
    private final GameProfile me = new GameProfile(UUID.randomUUID(), "Zed");

    @BeforeEach
    void setUp() {
        mc = TestClient.boot();
        mc.gui.hud.getChat().messages.clear();
        PlayerSettings players = CivMod.config().players();
        players.setPlayerType("Zed", PlayerType.Enemy);
        players.setPlayerType("bob", PlayerType.Ally);
        players.setPlayerType("Alice", PlayerType.Ally);
        // Eve is typed Enemy but never appears in the tab list, so Enemies stays at none online.
        players.setPlayerType("Eve", PlayerType.Enemy);
        players.setPlayerType("Carl", PlayerType.Ally);
    }

    @AfterEach
    void tearDown() {
        for (String name : List.of("Zed", "bob", "Alice", "Eve", "Carl")) {
            CivMod.config().players().setPlayerType(name, PlayerType.Neutral);
        }
        mc.player = null;
        mc.setConnection(null);
        mc.gui.hud.getChat().messages.clear();
    }

    private List<String> run(String command) throws Exception {
        // Chat is cleared first and read after a tick, so the result holds only the lines this
        // command posted.
        mc.gui.hud.getChat().messages.clear();
        mc.runCommand(command);
        mc.tick();
        return mc.gui.hud.getChat().messages.stream().map(Component::getString).toList();
    }

    @Test
    void reportsOnlineAlliesAndEnemies() throws Exception {
        // With no connection, the command answers with a single line and no lists.
        assertEquals(List.of("CivMod \u00BB You are not connected to a server"), run("civmod players all"));

        mc.player = new LocalPlayer(me);
        // Dan is in the tab list but has no type, so he appears in neither list.
        mc.setConnection(new ClientPacketListener(List.of(new PlayerInfo(me),
                new PlayerInfo(new GameProfile(UUID.randomUUID(), "bob")),
                new PlayerInfo(new GameProfile(UUID.randomUUID(), "\u00A7cAlice")),
                new PlayerInfo(new GameProfile(UUID.randomUUID(), "Carl")),
                new PlayerInfo(new GameProfile(UUID.randomUUID(), "Dan")))));
        // Sorted without regard to case, formatting codes stripped, the local player left out.
        assertEquals(List.of("CivMod \u00BB Allies: 3 online - Alice, bob, Carl", "CivMod \u00BB Enemies: none online"),
                run("civmod players all"));
        // Each subcommand posts only its own line.
        assertEquals(List.of("CivMod \u00BB Allies: 3 online - Alice, bob, Carl"), run("civmod players allies"));
        assertEquals(List.of("CivMod \u00BB Enemies: none online"), run("civmod players enemies"));
    }
}
