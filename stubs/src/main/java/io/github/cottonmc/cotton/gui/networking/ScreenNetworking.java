// Stand-in for LibGui's ScreenNetworking.
package io.github.cottonmc.cotton.gui.networking;

import com.mojang.serialization.Codec;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;

import java.util.*;

import net.minecraft.*;

public final class ScreenNetworking {

    private static final Map<SyncedGuiDescription, Map<NetworkSide, ScreenNetworking>> INSTANCES = new WeakHashMap<>();

    private final SyncedGuiDescription description;
    private final NetworkSide side;
    private final Map<class_2960, Receiver<?>> receivers = new HashMap<>();

    private ScreenNetworking(SyncedGuiDescription description, NetworkSide side) {
        this.description = description;
        this.side = side;
    }

    public static ScreenNetworking of(SyncedGuiDescription description, NetworkSide networkSide) {
        return INSTANCES.computeIfAbsent(description, ignored -> new EnumMap<>(NetworkSide.class))
                .computeIfAbsent(networkSide, side -> new ScreenNetworking(description, side));
    }

    public <D> void receive(class_2960 message, Codec<D> decoder, MessageReceiver<D> receiver) {
        receivers.put(message, new Receiver<>(decoder, receiver));
    }

    /**
     * Hands the encoded value straight to the other side's open handler in the same process,
     * whereas LibGui sends it as a network packet.
     */
    public <D> void send(class_2960 message, Codec<D> encoder, D data) {
        Object encoded = encoder.encode(data);
        class_1657 player = description.playerInventory.field_7546;
        if (side == NetworkSide.CLIENT) {
            deliver(((class_746) player).field_3937.method_1562().server.field_14140, NetworkSide.SERVER, message, encoded);
        } else {
            class_634 connection = ((class_3222) player).field_13987.connection;
            connection.receive(() -> deliver(connection.client.field_1724, NetworkSide.CLIENT, message, encoded));
        }
    }

    private void deliver(class_1657 receiver, NetworkSide to, class_2960 message, Object encoded) {
        if (receiver.field_7512 instanceof SyncedGuiDescription other && other.field_7763 == description.field_7763) {
            Receiver<?> handler = of(other, to).receivers.get(message);
            if (handler != null) handler.accept(encoded);
            else System.err.println("No " + to + " receiver for " + message);
        }
    }

    @FunctionalInterface
    public interface MessageReceiver<D> {

        void onMessage(D data);
    }

    private record Receiver<D>(Codec<D> codec, MessageReceiver<D> receiver) {

        void accept(Object encoded) { receiver.onMessage(codec.decode(encoded)); }
    }
}
