/*
 * Lets the user type a player name and press one button per player type to store that type for the
 * name, saving the player settings after each press. The buttons read the text box only when
 * pressed. The render pass rereads the ally and enemy lists from the settings every frame, so a
 * change shows under the buttons on the next frame without rebuilding any widgets.
 */
package io.github.nordarel.civmod.gui.screen;

import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Screen for marking a player by name as Ally, Enemy or Neutral, with the current allies and
 * enemies listed below. Each change is saved at once.
 */
public class ManagePlayersScreen extends Screen {
    private static final Component NAME = Component.translatable("civmod.config.players.name");
    private final Screen parent;
    private final PlayerSettings players;
    private EditBox name;

    public ManagePlayersScreen(Screen parent, PlayerSettings players) {
        super(Component.translatable("civmod.config.players.title"));
        this.parent = parent;
        this.players = players;
    }

    @Override
    protected void init() {
        // A new box is made on each init call and replaces the field, so setType always reads the
        // box currently on screen.
        name = addRenderableWidget(new EditBox(font, width / 2 - 100, 44, 200, 20, NAME));
        // The buttons sit in one row from the box's left edge, each 64 wide with a 4-pixel gap;
        // with the three player types they span 64*3 + 4*2 = 200, the box's width.
        int x = width / 2 - 100;
        for (PlayerType type : PlayerType.values()) {
            addRenderableWidget(Button.builder(Component.translatable("civmod.config.type." + type.name().toLowerCase()), b -> setType(type))
                    .bounds(x, 70, 64, 20)
                    .build());
            x += 68;
        }
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(width / 2 - 50, height - 28, 100, 20)
                .build());
    }

    /** A blank name changes nothing; Neutral removes the name from the lists. */
    private void setType(PlayerType type) {
        // Surrounding whitespace is stripped before the name is stored, so " Bob " and "Bob" set
        // the same entry, and an all-space entry becomes empty and is ignored.
        String value = name.getValue().strip();
        if (value.isEmpty()) return;
        players.setPlayerType(value, type);
        players.save();
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.centeredText(font, title, width / 2, 14, 0xFFFFFF);
        guiGraphics.text(font, NAME, width / 2 - 100, 33, 0xA0A0A0);
        // Each list line is a translated template filled with the names joined by comma and space;
        // with no names the template gets an empty string.
        guiGraphics.text(font, list("allies", PlayerType.Ally), width / 2 - 100, 100, 0xFFFFFF);
        guiGraphics.text(font, list("enemies", PlayerType.Enemy), width / 2 - 100, 114, 0xFFFFFF);
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    private Component list(String key, PlayerType type) {
        return Component.translatable("civmod.config.players." + key, String.join(", ", players.getPlayers(type)));
    }
}
