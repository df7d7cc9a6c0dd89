/*
 * Carries no data, so posting an instance is itself the whole message.
 */
package io.github.nordarel.civmod.event;

public class ClientTickEvent {

    public ClientTickEvent() {
    }

}
