/*
 * Checks that player types are looked up regardless of case. A later spelling changes the type but
 * not the stored name, and setting Neutral removes the name from every list.
 */
package io.github.nordarel.civmod.player;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerSettingsTest {

    @Test
    void lookupIgnoresCaseKeepsFirstSpellingAndNeutralRemoves() {
        PlayerSettings players = new PlayerSettings();
        players.setPlayerType("Steve", PlayerType.Ally);
        players.setPlayerType("STEVE", PlayerType.Enemy);
        assertEquals(PlayerType.Enemy, players.getPlayerType("steve"));
        assertEquals(List.of("Steve"), players.getPlayers(PlayerType.Enemy));
        assertEquals(List.of(), players.getPlayers(PlayerType.Ally));

        players.setPlayerType("sTeVe", PlayerType.Neutral);
        assertEquals(PlayerType.Neutral, players.getPlayerType("Steve"));
        assertEquals(List.of(), players.getPlayers(PlayerType.Enemy));
    }
}
