/*
 * Immutable event holding one flag, true when the scroll went up.
 */
package io.github.nordarel.civmod.event;

public record ScrollEvent(boolean scrolledUp) {
}
