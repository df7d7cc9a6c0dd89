/*
 * Registers the client-side "civmod" command tree with Brigadier, and register must be handed the
 * client command dispatcher for the tree to exist. The bare command and "settings" both open the
 * config screen. "players allies|enemies|all" calls the radar's reportOnlinePlayers with two
 * flags. "snitches cleargone" calls clearGoneSnitches on CivMod.snitches(). Each executor returns
 * 1, Brigadier's count of successful runs.
 */
package io.github.nordarel.civmod.command;

import com.mojang.brigadier.CommandDispatcher;

import io.github.nordarel.civmod.CivMod;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;

public final class CivModCommand {

    private CivModCommand() {
    }

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        var root = ClientCommands.literal("civmod")
                .executes(context -> {
                    openSettings();
                    return 1;
                })
                .then(ClientCommands.literal("settings")
                        .executes(context -> {
                            openSettings();
                            return 1;
                        }))
                .then(ClientCommands.literal("players")
                        .then(ClientCommands.literal("allies")
                                .executes(context -> {
                                    // The first flag is set for allies and the second for enemies,
                                    // so "all" below passes true for both.
                                    CivMod.radar().reportOnlinePlayers(true, false);
                                    return 1;
                                }))
                        .then(ClientCommands.literal("enemies")
                                .executes(context -> {
                                    CivMod.radar().reportOnlinePlayers(false, true);
                                    return 1;
                                }))
                        .then(ClientCommands.literal("all")
                                .executes(context -> {
                                    CivMod.radar().reportOnlinePlayers(true, true);
                                    return 1;
                                })))
                .then(ClientCommands.literal("snitches")
                        .then(ClientCommands.literal("cleargone")
                                .executes(context -> {
                                    CivMod.snitches().clearGoneSnitches();
                                    return 1;
                                })));

        dispatcher.register(root);
    }

    private static void openSettings() {
        Minecraft client = Minecraft.getInstance();
        // The screen change is queued with execute to run on the client thread instead of inside
        // command dispatch, and newConfigScreen receives null.
        client.execute(() -> client.gui.setScreen(CivMod.get().newConfigScreen(null)));
    }
}
