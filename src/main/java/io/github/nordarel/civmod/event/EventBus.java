/*
 * Guava event bus whose post drops DeadEvent objects. Events that no subscriber handles are
 * therefore never rewrapped and delivered to DeadEvent listeners.
 */
package io.github.nordarel.civmod.event;

import com.google.common.eventbus.DeadEvent;

import org.jetbrains.annotations.NotNull;

public final class EventBus extends com.google.common.eventbus.EventBus {

    public EventBus(@NotNull String identifier) {
        super(identifier);
    }

    @Override
    public void post(@NotNull Object event) {
        if (!(event instanceof DeadEvent)) {
            super.post(event);
        }
    }

}
