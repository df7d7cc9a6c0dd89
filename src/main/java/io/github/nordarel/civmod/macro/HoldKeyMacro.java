package io.github.nordarel.civmod.macro;

import com.google.common.eventbus.Subscribe;

import io.github.nordarel.civmod.event.ClientTickEvent;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Toggled by each press of its trigger; while on, keeps its held keys down every tick. The other
 * macros extend it for the toggle and add their per-tick action in {@link #act}.
 */
public class HoldKeyMacro {
    private final KeyMapping trigger;
    private final KeyMapping[] held;
    private boolean on;

    public HoldKeyMacro(KeyMapping trigger, KeyMapping... held) {
        this.trigger = trigger;
        this.held = held;
    }

    @Subscribe
    public void tick(ClientTickEvent event) {
        // Every queued press is drained; an even number of presses leaves the macro as it was.
        boolean toggle = false;
        // Presses are drained even when there is no player, so a press made without one is
        // dropped, not kept for later.
        while (trigger.consumeClick()) {
            toggle = !toggle;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        if (toggle) {
            if (on) stop(player);
            else start(player);
        }
        if (on) {
            // Set down every tick, not just at start, so a key let up elsewhere is down again on
            // the next tick.
            for (KeyMapping key : held) key.setDown(true);
            act(player);
        }
    }

    protected void start(LocalPlayer player) {
        on = true;
    }

    /**
     * Does nothing by default. Subclasses add their per-tick work here, called only while on.
     */
    protected void act(LocalPlayer player) {
    }

    /** Turns the macro off and lets its held keys up. */
    protected void stop(LocalPlayer player) {
        on = false;
        for (KeyMapping key : held) key.setDown(false);
    }
}
