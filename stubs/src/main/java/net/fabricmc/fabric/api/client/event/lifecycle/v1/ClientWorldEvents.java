// Stand-in for Fabric API's ClientWorldEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

public final class ClientWorldEvents {

    public static final Event<AfterClientWorldChange> AFTER_CLIENT_WORLD_CHANGE = EventFactory.createArrayBacked(AfterClientWorldChange.class, listeners -> (client, world) -> {
        for (AfterClientWorldChange listener : listeners) listener.afterWorldChange(client, world);
    });

    @FunctionalInterface
    public interface AfterClientWorldChange {

        void afterWorldChange(class_310 client, class_638 world);
    }
}
