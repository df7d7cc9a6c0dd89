/*
 * Holds forward, sprint and jump while toggled on, and can snap the view to the nearest axis when
 * it starts. On each tick, act checks the food level. Above the threshold it ends any eating.
 * Otherwise it switches to the first food in the hotbar and holds use, keeping the earlier slot in
 * previousSlot so that stopEating or stop can put it back.
 */
package io.github.nordarel.civmod.macro;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;

/**
 * Runs forward, sprinting and jumping along an ice road. At a food level of 6 or less, where
 * sprinting stops, it eats food from the hotbar, or turns off when there is none and stop is on.
 */
public class IceRoadMacro extends HoldKeyMacro {
    private static final int HUNGRY = 6;

    private final MacroSettings settings;
    private final KeyMapping use;
    // Slot selected before eating began; -1 while not eating.
    private int previousSlot = -1;

    public IceRoadMacro(MacroSettings settings, KeyMapping trigger) {
        this(settings, trigger, Minecraft.getInstance().options);
    }

    private IceRoadMacro(MacroSettings settings, KeyMapping trigger, Options options) {
        super(trigger, options.keyUp, options.keySprint, options.keyJump);
        this.settings = settings;
        use = options.keyUse;
    }

    @Override
    protected void start(LocalPlayer player) {
        super.start(player);
        // Rounding to a multiple of 90 snaps the view to the nearest axis: a yaw of 130 gives
        // 1.44, rounds to 1 and becomes 90, and a pitch of 50 becomes 90.
        if (settings.iceRoadYawCardinalEnabled()) player.setYRot(Math.round(player.getYRot() / 90f) * 90f);
        if (settings.iceRoadPitchCardinalEnabled()) player.setXRot(Math.round(player.getXRot() / 90f) * 90f);
    }

    @Override
    protected void act(LocalPlayer player) {
        Inventory inventory = player.getInventory();
        if (player.getFoodData().getFoodLevel() > HUNGRY) {
            if (previousSlot >= 0) stopEating(inventory);
            return;
        }
        int food = settings.isIceRoadAutoEat() ? foodSlot(inventory) : -1;
        if (food >= 0) {
            // Only the first hungry tick records the slot; later ticks are already on the food
            // slot and must not overwrite the remembered one with it.
            if (previousSlot < 0) previousSlot = inventory.getSelectedSlot();
            inventory.setSelectedSlot(food);
            use.setDown(true);
        } else if (settings.isIceRoadStop()) {
            stop(player);
        }
    }

    @Override
    protected void stop(LocalPlayer player) {
        if (previousSlot >= 0) stopEating(player.getInventory());
        super.stop(player);
    }

    private void stopEating(Inventory inventory) {
        inventory.setSelectedSlot(previousSlot);
        previousSlot = -1;
        use.setDown(false);
    }

    private static int foodSlot(Inventory inventory) {
        // Only hotbar slots 0 to getSelectionSize() - 1 are scanned, and the lowest slot whose
        // item has a food component wins; -1 means none was found.
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            if (inventory.getItem(slot).has(DataComponents.FOOD)) return slot;
        }
        return -1;
    }
}
