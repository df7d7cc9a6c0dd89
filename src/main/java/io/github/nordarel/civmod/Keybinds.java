/*
 * Declares the mod's rebindable keyboard mappings, each named "key.civmod.<name>" and placed in
 * one shared category. register() walks the ALL array and hands each mapping to the Fabric
 * key-mapping helper, and all() gives callers a copy of that array.
 */
package io.github.nordarel.civmod;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class Keybinds {

    /**
     * Registers the category id civmod:keybind, which every mapping below is given.
     */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(CivMod.MOD_ID, "keybind")
    );

    /**
     * Default key codes are SDL scancodes, as this game version numbers keys; players can rebind these.
     */
    public static final KeyMapping SETTINGS = of("settings", 21);
    public static final KeyMapping MACRO_HOLD_LEFT = of("macro.hold_left", 45);
    public static final KeyMapping MACRO_HOLD_RIGHT = of("macro.hold_right", 46);
    public static final KeyMapping MACRO_ICE_ROAD = of("macro.ice_road", 42);
    public static final KeyMapping MACRO_ATTACK = of("macro.attack", 39);
    public static final KeyMapping SNITCH_LIST = of("snitch.list", 15);
    public static final KeyMapping SNITCH_RANGE_OVERLAY = of("snitch.range_overlay", 18);
    public static final KeyMapping SNITCH_PLACEMENT_HELPER = of("snitch.placement_helper", 19);
    public static final KeyMapping SNITCH_FIELD_PREVIEW = of("snitch.field_preview", 17);
    public static final KeyMapping SNITCH_TOGGLE_GONE = of("snitch.toggle_gone", 76);

    // Toggles jalist auto-mode
    public static final KeyMapping JALIST_AUTO = of("jalist.auto", 13);

    /**
     * Static fields initialise in textual order, so this array must follow the mappings; placed
     * earlier it would hold nulls. A mapping left out of it is never registered.
     */
    private static final KeyMapping[] ALL = {
            SETTINGS,
            MACRO_HOLD_LEFT,
            MACRO_HOLD_RIGHT,
            MACRO_ICE_ROAD,
            MACRO_ATTACK,
            SNITCH_LIST,
            SNITCH_RANGE_OVERLAY,
            SNITCH_PLACEMENT_HELPER,
            SNITCH_FIELD_PREVIEW,
            SNITCH_TOGGLE_GONE,
            JALIST_AUTO
    };

    /**
     * Private so the class holds only static members.
     */
    private Keybinds() {
    }

    /**
     * For example, of("settings", 21) builds key.civmod.settings as a keyboard key in CATEGORY.
     */
    private static KeyMapping of(String name, int key) {
        return new KeyMapping("key." + CivMod.MOD_ID + '.' + name, InputConstants.Type.KEYBOARD, key, CATEGORY);
    }

    public static KeyMapping[] all() {
        // The clone stops callers from replacing entries in ALL, but it is shallow and shares the
        // same KeyMapping objects.
        return ALL.clone();
    }

    public static void register() {
        // Mappings are registered in ALL's order.
        for (KeyMapping key : ALL)
            KeyMappingHelper.registerKeyMapping(key);
    }
}
