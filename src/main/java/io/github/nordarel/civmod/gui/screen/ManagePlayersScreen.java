package io.github.nordarel.civmod.gui.screen;

import io.github.nordarel.civmod.player.PlayerSettings;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// SKELETON: filled in by the settings-screen issue
public class ManagePlayersScreen extends Screen {
    public ManagePlayersScreen(Screen parent, PlayerSettings players) {
        super(Component.translatable("civmod.config.players.title"));
    }
}
