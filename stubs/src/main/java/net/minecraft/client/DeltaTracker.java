// Stand-in for Minecraft's frame timing (net.minecraft.client.DeltaTracker).
package net.minecraft.client;

/**
 * Declares none of vanilla's partial-tick methods.
 */
public interface DeltaTracker {
    DeltaTracker ONE = new DeltaTracker() {};
}
