/*
 * Plays a note-block sound to the local player, skipping the name "none" in any letter case, at a
 * pitch seeded from the UUID's hash.
 */
package io.github.nordarel.civmod.radar;

import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class SoundHelper {
    public static void playSound(String soundEventName, UUID playerKey) {
        if ("none".equalsIgnoreCase(soundEventName)) return;

        Minecraft minecraft = Minecraft.getInstance();
        // Pitch is stable per player, derived from their key.
        float playerPitch = 0.5f + 1.5f * new Random(playerKey.hashCode()).nextFloat();
        // Pitch ranges from 0.5 to just under 2.0; getOrThrow throws if the built name is not a
        // valid identifier.
        Identifier id = Identifier.read("block.note_block." + soundEventName).getOrThrow();
        SoundEvent soundEvent = SoundEvent.createVariableRangeEvent(id);
        minecraft.player.playSound(soundEvent, 1.0f, playerPitch);
    }
}
