/*
 * Maps player names to ally, enemy or neutral types and keeps one display info record per type.
 * Names are keyed in lowercase, so lookups ignore case, while each entry keeps its name as first
 * given for listing. Neutral is never stored: setting it removes the entry, and an unknown name
 * reads back as Neutral.
 */
package io.github.nordarel.civmod.player;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayerSettings {
    private final Map<String, PlayerEntry> players = new HashMap<>();
    private final Map<PlayerType, PlayerTypeInfo> playerTypes = new HashMap<>();
    private transient Runnable saveHook;

    public PlayerSettings() {
        playerTypes.put(PlayerType.Neutral, new PlayerTypeInfo(Color.WHITE));
        playerTypes.put(PlayerType.Enemy, new PlayerTypeInfo(Color.YELLOW));
        PlayerTypeInfo ally = new PlayerTypeInfo(Color.GREEN);
        ally.inPlayerList = false;
        playerTypes.put(PlayerType.Ally, ally);
    }

    public void setSaveHook(Runnable hook) {
        saveHook = hook;
    }

    public void save() {
        if (saveHook != null) {
            saveHook.run();
        }
    }

    /**
     * Gives every PlayerType an info record after loading, creating a white default for any type
     * still absent, so getPlayerTypeInfo then returns non-null for each enum value.
     */
    public void afterLoad() {
        for (PlayerType type : PlayerType.values()) {
            playerTypes.computeIfAbsent(type, ignored -> new PlayerTypeInfo(Color.WHITE));
        }
    }

    public PlayerTypeInfo getPlayerTypeInfo(PlayerType playerType) {
        return playerTypes.get(playerType);
    }

    public PlayerType getPlayerType(String playerName) {
        PlayerEntry entry = players.get(playerName.toLowerCase());

        return (entry != null) ? entry.type : PlayerType.Neutral;
    }

    public void setPlayerType(String playerName, PlayerType playerType) {
        String key = playerName.toLowerCase();
        if (playerType == PlayerType.Neutral) {
            players.remove(key);
        } else {
            PlayerEntry entry = players.get(key);
            // The display name is set only on first insert, so retyping "ABC" later as "abc" keeps
            // "ABC" in getPlayers.
            if (entry == null) {
                players.put(key, new PlayerEntry(playerName, playerType));
            } else {
                entry.type = playerType;
            }
        }
    }

    public List<String> getPlayers(PlayerType playerType) {
        List<String> result = new ArrayList<>();
        for (PlayerEntry entry : players.values()) {
            if (entry.type == playerType) {
                result.add(entry.name);
            }
        }
        Collections.sort(result);
        return result;
    }

    private static class PlayerEntry {
        public String name;
        public PlayerType type;

        public PlayerEntry(String name, PlayerType type) {
            this.name = name;
            this.type = type;
        }
    }
}
