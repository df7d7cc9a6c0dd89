// Stand-in for Fabric API's vanilla HUD layer ids (net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements).
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
    public static final Identifier SUBTITLES = Identifier.fromNamespaceAndPath("minecraft", "subtitles");
}
