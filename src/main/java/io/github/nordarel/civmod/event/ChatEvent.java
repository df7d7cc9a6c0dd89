package io.github.nordarel.civmod.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.network.chat.Component;

/**
 * Fired with the chat component of an incoming message. Return {@code true}
 * from {@link #onChat(Component)} to hide the message; later listeners are then skipped.
 */
public interface ChatEvent {

    /**
     * Short-circuits: the first listener returning true hides the message and stops the rest. With
     * no listeners the message is shown.
     */
    Event<ChatEvent> EVENT = EventFactory.createArrayBacked(ChatEvent.class,
            listeners -> message -> {
                for (ChatEvent listener : listeners) {
                    if (listener.onChat(message)) {
                        return true;
                    }
                }
                return false;
            });

    /**
     * @return whether the message should be hidden
     */
    boolean onChat(Component message);

}
