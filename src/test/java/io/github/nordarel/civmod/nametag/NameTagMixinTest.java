/*
 * Renders a level holding an enemy player, a neutral player and a cow whose name is also marked
 * enemy, then checks the name tag in each collected entity render state. Only the enemy player's
 * tag is rebuilt: its own styling is dropped and the enemy colour applied. The other two keep
 * their display names. The static listener copies the render states on every collection, in the
 * order the entities were added, and the index checks rely on that order.
 */
package io.github.nordarel.civmod.nametag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NameTagMixinTest {
    private static final List<EntityRenderState> states = new ArrayList<>();
    private final Minecraft mc = TestClient.boot();
    private final PlayerSettings players = CivMod.config().players();
    private final LivingEntity cow = new LivingEntity(EntityType.COW);

    static {
        // Registered once when the class loads. The list is refilled on each collection, so it
        // holds only the last rendered frame.
        LevelRenderEvents.COLLECT_SUBMITS.register(context -> {
            states.clear();
            states.addAll(context.levelState().entityRenderStates);
        });
    }

    @AfterEach
    void reset() {
        // Puts both names back to Neutral and turns neutral tags back on, so the config is as the
        // other tests expect.
        players.setPlayerType("Foe", PlayerType.Neutral);
        players.setPlayerType(cow.getScoreboardName(), PlayerType.Neutral);
        players.getPlayerTypeInfo(PlayerType.Neutral).nameTag = true;
        mc.level = null;
    }

    @Test
    void enemyTagTakesEnemyColourOthersKeepTheirs() {
        Player foe = new Player(new GameProfile(UUID.randomUUID(), "Foe")) {
            // A bold display name shows that the enemy tag replaces the styling rather than adding
            // a colour on top of it.
            @Override
            public Component getDisplayName() { return Component.literal("Foe").withStyle(ChatFormatting.BOLD); }
        };
        Player bob = new Player(new GameProfile(UUID.randomUUID(), "Bob"));
        players.setPlayerType("Foe", PlayerType.Enemy);
        players.setPlayerType(cow.getScoreboardName(), PlayerType.Enemy);
        // Neutral tags are turned off, yet Bob's tag is still expected below, unchanged.
        players.getPlayerTypeInfo(PlayerType.Neutral).nameTag = false;
        mc.level = new ClientLevel(Level.OVERWORLD);
        for (Entity entity : List.of(foe, bob, cow)) mc.level.addEntity(entity);

        mc.renderLevel();
        // Plain text in the enemy colour: the bold from the display name is gone.
        assertEquals(Component.literal("Foe").withColor(0xFFFFFF00), states.get(0).nameTag);
        assertEquals(bob.getDisplayName(), states.get(1).nameTag);
        // The cow keeps its own tag even though its name is marked enemy.
        assertEquals(cow.getDisplayName(), states.get(2).nameTag);
    }
}
