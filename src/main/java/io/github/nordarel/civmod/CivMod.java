/*
 * Holds the one mod instance and gives static access to its config, colour provider, radar and
 * snitch managers and event bus. The constructor records the instance and rejects a second one.
 * enable() then loads the config from the game directory, builds the managers from its sections,
 * and registers this object and four macro handlers on the bus. Until enable() assigns the config,
 * isEnabled() is false and config() and colors() return shared defaults, while radar() and
 * snitches() return null.
 */
package io.github.nordarel.civmod;

import com.google.common.eventbus.Subscribe;
import com.mojang.logging.LogUtils;

import io.github.nordarel.civmod.config.CivModConfig;
import io.github.nordarel.civmod.config.ColorProvider;
import io.github.nordarel.civmod.event.ClientTickEvent;
import io.github.nordarel.civmod.event.EventBus;
import io.github.nordarel.civmod.gui.CivModConfigScreen;
import io.github.nordarel.civmod.macro.AttackMacro;
import io.github.nordarel.civmod.macro.HoldKeyMacro;
import io.github.nordarel.civmod.macro.IceRoadMacro;
import io.github.nordarel.civmod.radar.RadarManager;
import io.github.nordarel.civmod.snitch.SnitchManager;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Mod runtime context and event-bus host.
 * A single instance is created by the client entrypoint.
 */
public final class CivMod {

    /**
     * Namespace for the mod's identifiers; Keybinds also builds its key names from it.
     */
    public static final String MOD_ID = "civmod";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Defaults returned before enable(); the fallback colours are built from the fallback config
     * so the two agree.
     */
    private static final CivModConfig FALLBACK_CONFIG = new CivModConfig();
    private static final ColorProvider FALLBACK_COLORS = new ColorProvider(FALLBACK_CONFIG);

    /**
     * Set once by the constructor and never cleared, so get() returns null only before
     * construction.
     */
    private static CivMod instance;

    /**
     * Simple EventBus for mod.
     */
    public final EventBus eventBus = new EventBus("CivModEvents");

    /**
     * A non-null config is what isEnabled() treats as the enabled state.
     */
    private CivModConfig config; //Loaded on mod enable
    private ColorProvider colorProvider;
    private RadarManager radar;
    private SnitchManager snitches;

    public CivMod() {
        // A second construction throws, which keeps the static accessors pointing at one object.
        if (instance != null) {
            throw new IllegalStateException("CivMod initialised twice");
        }
        instance = this;
    }

    public static CivMod get() {
        return instance;
    }

    public static boolean isEnabled() {
        return instance != null && instance.config != null;
    }

    /// Static access points; config and colors fall back to defaults until enabled

    public static CivModConfig config() {
        return isEnabled() ? instance.config : FALLBACK_CONFIG;
    }

    public static ColorProvider colors() {
        return isEnabled() ? instance.colorProvider : FALLBACK_COLORS;
    }

    /**
     * There is no fallback here; it dereferences instance, so the constructor must have run.
     */
    public static EventBus events() {
        return instance.eventBus;
    }

    public static RadarManager radar() {
        return instance.radar;
    }

    public static SnitchManager snitches() {
        return instance.snitches;
    }

    /**
     * Loads the config and registers all the modules with the eventBus
     */
    public void enable() {
        Path gameDir = Minecraft.getInstance().gameDirectory.toPath();
        // Reads <gameDir>/config/civmod.json; config is assigned first, so isEnabled() is already
        // true while the rest of enable() runs.
        config = CivModConfig.load(gameDir.resolve("config").resolve("civmod.json"));
        colorProvider = new ColorProvider(config);
        radar = new RadarManager();
        // The radar is built empty, then init receives both the radar and players config sections.
        radar.init(config.radar(), config.players());
        snitches = new SnitchManager(config.snitches());
        // Registering this object lets tick receive the ClientTickEvent posted each client tick.
        eventBus.register(this);
        Options options = Minecraft.getInstance().options;
        eventBus.register(new HoldKeyMacro(Keybinds.MACRO_HOLD_LEFT, options.keyAttack));
        eventBus.register(new HoldKeyMacro(Keybinds.MACRO_HOLD_RIGHT, options.keyUse));
        eventBus.register(new IceRoadMacro(config.macros(), Keybinds.MACRO_ICE_ROAD));
        eventBus.register(new AttackMacro(Keybinds.MACRO_ATTACK, options.keyAttack));
        LOGGER.info("CivMod enabled");
    }

    @Subscribe
    private void tick(@NotNull ClientTickEvent event) {
        Minecraft minecraft = Minecraft.getInstance();
        // consumeClick is called until it returns false, so queued presses are drained this tick
        // rather than carried over.
        while (Keybinds.SETTINGS.consumeClick()) {
            // The screen opens only while the HUD is shown and no other screen is open.
            if (!minecraft.gui.hud.isHidden() && minecraft.gui.screen() == null) {
                minecraft.gui.setScreen(newConfigScreen(null));
            }
        }
    }

    @NotNull
    public Screen newConfigScreen(@Nullable Screen parent) {
        return CivModConfigScreen.create(config, parent);
    }

    /**
     * Unlike config(), this returns null before enable().
     */
    public CivModConfig getConfig() {
        return config;
    }

    public ColorProvider getColorProvider() {
        return colorProvider;
    }
}
