package io.github.nordarel.civmod.gui.screen;

import io.github.nordarel.civmod.radar.RadarSettings;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// SKELETON: filled in by the settings-screen issue
public class EntityScreen extends Screen {
    public EntityScreen(Screen parent, RadarSettings radar) {
        super(Component.translatable("civmod.config.entities.title"));
    }
}
