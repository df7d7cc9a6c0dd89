/*
 * Drives the macro keybinds the way a player would, by pressing and releasing a trigger key and
 * then ticking the client. It checks the vanilla movement and mouse mappings that the macros hold
 * or click. Each macro is a toggle: one press turns it on, the next turns it off, and while on it
 * puts its mapping back down every tick. Tests share the macro settings from the config, so
 * tearDown switches off anything still running and restores the settings it touched.
 */
package io.github.nordarel.civmod.macro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.Keybinds;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.mixin.KeyMappingAccessor;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MacroTest {
    private final Minecraft mc = TestClient.boot();
    private final Options options = mc.options;
    private final MacroSettings settings = CivMod.config().macros();
    private LocalPlayer player;

    @BeforeEach
    void setUp() {
        mc.gui.setScreen(null);
        mc.level = new ClientLevel(Level.OVERWORLD);
        player = new LocalPlayer(new GameProfile(UUID.randomUUID(), "Me"));
        mc.player = player;
    }

    @AfterEach
    void tearDown() {
        // Press off any macro a failed test left on, seen by what it holds or clicks.
        player.getFoodData().setFoodLevel(20);
        player.setAttackStrengthScale(1);
        releaseAll();
        // After everything is released, this tick lets any macro that is still on put its key down
        // again or add a click. The next lines read that to decide what to press off.
        mc.tick();
        // This is read before the presses below, since each press ticks too and could change the
        // click count.
        boolean attacking = clicks() > 0;
        if (options.keyAttack.isDown()) press(Keybinds.MACRO_HOLD_LEFT);
        if (options.keyUse.isDown()) press(Keybinds.MACRO_HOLD_RIGHT);
        if (options.keyUp.isDown()) press(Keybinds.MACRO_ICE_ROAD);
        if (attacking) press(Keybinds.MACRO_ATTACK);
        // The toggle presses leave their keys in whatever state they last set, so everything is
        // released once more.
        releaseAll();
        settings.setIceRoadYawCardinalEnabled(true);
        settings.setIceRoadPitchCardinalEnabled(true);
        settings.setIceRoadAutoEat(true);
        settings.setIceRoadStop(true);
        mc.player = null;
        mc.level = null;
    }

    @Test
    void holdMacrosHoldTheirKey() {
        press(Keybinds.MACRO_HOLD_LEFT);
        assertTrue(options.keyAttack.isDown());
        options.keyAttack.setDown(false);
        mc.tick();
        // The macro holds the key again on the next tick after something else lets it go.
        assertTrue(options.keyAttack.isDown());
        press(Keybinds.MACRO_HOLD_LEFT);
        assertFalse(options.keyAttack.isDown());

        press(Keybinds.MACRO_HOLD_RIGHT);
        assertTrue(options.keyUse.isDown());
        press(Keybinds.MACRO_HOLD_RIGHT);
        assertFalse(options.keyUse.isDown());

        // Presses without a player are dropped; two presses in one tick cancel out.
        mc.player = null;
        // If this press counted, the two taps below would leave the macro on and the last
        // assertion would fail.
        press(Keybinds.MACRO_HOLD_LEFT);
        mc.player = player;
        tap(Keybinds.MACRO_HOLD_LEFT);
        tap(Keybinds.MACRO_HOLD_LEFT);
        mc.tick();
        assertFalse(options.keyAttack.isDown());
    }

    @Test
    void attackMacroClicksOncePerChargedTick() {
        press(Keybinds.MACRO_ATTACK);
        mc.tick();
        // Two ticks have run since the press, the press's own and this one. At full charge each
        // adds one click.
        assertEquals(2, clicks());
        player.setAttackStrengthScale(0.5f);
        mc.tick();
        // At half strength the tick adds no click.
        assertEquals(2, clicks());
        player.setAttackStrengthScale(1);
        press(Keybinds.MACRO_ATTACK);
        // The press that turns the macro off ticks at full strength, yet adds no click.
        assertEquals(2, clicks());
    }

    @Test
    void iceRoadSnapsToCardinalsAndRuns() {
        player.setYRot(100);
        player.setXRot(30);
        press(Keybinds.MACRO_ICE_ROAD);
        // Yaw 100 snaps to the nearest cardinal, 90, and pitch 30 levels out to 0.
        assertEquals(90, player.getYRot());
        assertEquals(0, player.getXRot());
        assertEquals(3, running());
        press(Keybinds.MACRO_ICE_ROAD);
        assertEquals(0, running());

        settings.setIceRoadYawCardinalEnabled(false);
        settings.setIceRoadPitchCardinalEnabled(false);
        player.setYRot(100);
        player.setXRot(30);
        press(Keybinds.MACRO_ICE_ROAD);
        assertEquals(100, player.getYRot());
        assertEquals(30, player.getXRot());
    }

    @Test
    void hungryIceRoadEatsFromHotbarOrStops() {
        Inventory inventory = player.getInventory();
        inventory.setSelectedSlot(1);
        inventory.setItem(3, new ItemStack(Items.BREAD, 2));
        press(Keybinds.MACRO_ICE_ROAD);
        player.getFoodData().setFoodLevel(6);
        mc.tick();
        // At food 6 the macro selects the bread's hotbar slot and holds use to eat.
        assertEquals(3, inventory.getSelectedSlot());
        assertTrue(options.keyUse.isDown());
        player.getFoodData().setFoodLevel(7);
        mc.tick();
        // At food 7 it goes back to the slot selected before and lets use go, so the eating
        // threshold lies between 6 and 7.
        assertEquals(1, inventory.getSelectedSlot());
        assertFalse(options.keyUse.isDown());

        // Without food it runs on while stop is off, and turns off once stop is on.
        inventory.setItem(3, ItemStack.EMPTY);
        settings.setIceRoadStop(false);
        player.getFoodData().setFoodLevel(6);
        mc.tick();
        assertEquals(3, running());
        settings.setIceRoadStop(true);
        mc.tick();
        assertEquals(0, running());
        player.getFoodData().setFoodLevel(20);
        mc.tick();
        // Once stopped, getting fed again does not restart it.
        assertEquals(0, running());
    }

    private void press(KeyMapping trigger) {
        // Tap, then one tick, so each press is handled before the next step.
        tap(trigger);
        mc.tick();
    }

    private void tap(KeyMapping trigger) {
        // The key comes from the mapping's saved binding, so the helpers follow whatever key each
        // macro is bound to.
        InputConstants.Key key = InputConstants.getKey(trigger.saveString());
        mc.keyboardHandler.press(key);
        mc.keyboardHandler.release(key);
    }

    private int clicks() {
        // Reads the attack mapping's click count through the mixin accessor; releaseAll sets it
        // back to 0.
        return ((KeyMappingAccessor) options.keyAttack).getClickCount();
    }

    private int running() {
        // Ranges from 0 to 3, one for each of forward, sprint and jump held. So 3 means the ice
        // road is fully running, and 0 means it has let go of all of them.
        return (options.keyUp.isDown() ? 1 : 0) + (options.keySprint.isDown() ? 1 : 0) + (options.keyJump.isDown() ? 1 : 0);
    }

    private void releaseAll() {
        for (KeyMapping key : List.of(options.keyAttack, options.keyUse, options.keyUp, options.keySprint, options.keyJump)) {
            key.setDown(false);
            ((KeyMappingAccessor) key).setClickCount(0);
        }
    }
}
