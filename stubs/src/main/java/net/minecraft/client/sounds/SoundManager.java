// Stand-in for Minecraft's sound manager (net.minecraft.client.sounds.SoundManager): records sounds instead of playing them.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    public final List<SoundEvent> played = new ArrayList<>();
}
