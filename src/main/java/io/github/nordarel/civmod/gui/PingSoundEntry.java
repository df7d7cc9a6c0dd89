/*
 * Keeps a working copy of one player type's ping flag and alert sound, edited by two buttons and
 * written back into `PlayerTypeInfo` only in `save()`. `isEdited` compares the working copy
 * against values captured at construction, so toggling back and forth leaves the row unedited. The
 * toggle flips ping. The sound button cycles through `SoundInfo.SOUND_LIST` and plays the new
 * choice. Each render repositions both buttons at the row's right edge. `children()` exposes them
 * so clicks and narration reach them.
 */
package io.github.nordarel.civmod.gui;

import io.github.nordarel.civmod.player.PlayerTypeInfo;
import io.github.nordarel.civmod.radar.SoundHelper;
import io.github.nordarel.civmod.radar.SoundInfo;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * A player-alert setting drawn in one row: ping on/off on the left, the alert sound on
 * the right. Choosing a sound previews it, but only while ping is on.
 */
public class PingSoundEntry extends TooltipListEntry<Boolean> {
    /** Width of the button cluster at the row's right edge. */
    private static final int CONTROLS_WIDTH = 150;
    /**
     * The sound button gets the rest of the cluster: 150 - 42 - 4 = 104 pixels.
     */
    private static final int TOGGLE_WIDTH = 42;
    private static final int GAP = 4;

    private final PlayerTypeInfo info;
    /**
     * The originals are a snapshot taken when the screen was built, the baseline for `isEdited`.
     */
    private final boolean originalPing;
    private final String originalSound;
    private Button toggleButton;
    private Button soundButton;

    /**
     * Working values, changed by the buttons and applied only by `save()`.
     */
    private boolean ping;
    private int soundIndex;

    public PingSoundEntry(Component fieldName, PlayerTypeInfo info, Supplier<Optional<Component[]>> tooltip) {
        super(fieldName, tooltip);
        this.info = info;
        this.originalPing = info.ping;
        this.originalSound = info.soundEventName;
        this.ping = info.ping;
        // A saved name missing from the list maps to index 0, so the row is then reported as
        // edited, because that sound's value differs from the original.
        this.soundIndex = indexOf(info.soundEventName);

        // The lambda reads the `toggleButton` field, which is assigned before any click can occur.
        this.toggleButton = Button.builder(toggleLabel(), b -> {
            ping = !ping;
            toggleButton.setMessage(toggleLabel());
        }).size(TOGGLE_WIDTH, 20).build();
        this.soundButton = Button.builder(soundLabel(), b -> {
            // Wraps around: from the last index, +1 modulo the length returns to 0.
            soundIndex = (soundIndex + 1) % SoundInfo.SOUND_LIST.length;
            soundButton.setMessage(soundLabel());
            // The label updates first; `preview` stays silent when ping is off or no player
            // exists.
            preview();
        }).size(CONTROLS_WIDTH - TOGGLE_WIDTH - GAP, 20).build();
    }

    private static int indexOf(String soundEventName) {
        for (int i = 0; i < SoundInfo.SOUND_LIST.length; i++) {
            if (SoundInfo.SOUND_LIST[i].value.equals(soundEventName)) return i;
        }
        // Index 0 is the fallback when nothing matches.
        return 0;
    }

    private Component toggleLabel() {
        return ping ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF;
    }

    private Component soundLabel() {
        return Component.literal(SoundInfo.SOUND_LIST[soundIndex].name);
    }

    private void preview() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null && ping) {
            SoundHelper.playSound(SoundInfo.SOUND_LIST[soundIndex].value, minecraft.player.getUUID());
        }
    }

    @Override
    public Boolean getValue() {
        return ping;
    }

    @Override
    public Optional<Boolean> getDefaultValue() {
        // The default covers only the ping flag; the sound has no default.
        return Optional.of(true);
    }

    @Override
    public boolean isEdited() {
        // Either a flipped ping or a different sound value marks the row as edited.
        return ping != originalPing || !SoundInfo.SOUND_LIST[soundIndex].value.equals(originalSound);
    }

    @Override
    public void save() {
        info.ping = ping;
        info.soundEventName = SoundInfo.SOUND_LIST[soundIndex].value;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        super.extractRenderState(guiGraphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
        Minecraft minecraft = Minecraft.getInstance();
        guiGraphics.text(minecraft.font, getDisplayedFieldName(), x, y + 6, getPreferredTextColor());

        int controlsX = x + entryWidth - CONTROLS_WIDTH;
        toggleButton.active = isEditable();
        toggleButton.setX(controlsX);
        toggleButton.setY(y);
        toggleButton.extractRenderState(guiGraphics, mouseX, mouseY, delta);

        // The sound button is disabled while ping is off, which matches `preview` refusing to
        // play.
        soundButton.active = isEditable() && ping;
        soundButton.setX(controlsX + TOGGLE_WIDTH + GAP);
        soundButton.setY(y);
        soundButton.extractRenderState(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    public List<? extends GuiEventListener> children() {
        // Returning both buttons is what lets the list route clicks to them.
        return List.of(toggleButton, soundButton);
    }

    @Override
    public List<? extends NarratableEntry> narratables() {
        return List.of(toggleButton, soundButton);
    }
}
