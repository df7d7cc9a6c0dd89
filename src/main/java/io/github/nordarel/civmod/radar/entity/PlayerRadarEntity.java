package io.github.nordarel.civmod.radar.entity;

import io.github.nordarel.civmod.player.PlayerType;

import net.minecraft.world.entity.player.Player;

/**
 * A player in radar range with the type it had when it was found.
 */
public class PlayerRadarEntity {
    private final Player entity;
    /**
     * Fixed when the entry is built. A later change to this player's type is not seen here until a
     * new entry is made.
     */
    private final PlayerType playerType;

    public PlayerRadarEntity(Player entity, PlayerType playerType) {
        this.entity = entity;
        this.playerType = playerType;
    }

    public Player getEntity() {
        return entity;
    }

    public PlayerType getPlayerType() {
        return playerType;
    }
}
