// Stand-in for Fabric API's client command source (net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource).
package net.fabricmc.fabric.api.client.command.v2;

/**
 * Empty here; Fabric's source declares feedback, error and client methods.
 */
public interface FabricClientCommandSource {}
