/*
 * Gives Mod Menu a factory that builds the settings screen through the `CivMod` instance, with Mod
 * Menu's current screen as its parent.
 */
package io.github.nordarel.civmod.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import io.github.nordarel.civmod.CivMod;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return previousScreen -> CivMod.get().newConfigScreen(previousScreen);
    }
}
