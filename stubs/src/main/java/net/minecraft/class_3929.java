// Stand-in for Minecraft's HandledScreens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {

    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null)
            throw new IllegalStateException("Duplicate screen provider for " + class_7923.field_41187.method_10221(type));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        // A missing provider throws here; the game only logs a warning and opens nothing.
        if (provider == null) throw new IllegalStateException("No screen for " + class_7923.field_41187.method_10221(type));
        T handler = type.method_17434(syncId, client.field_1724.method_31548());
        class_437 screen = provider.create(handler, client.field_1724.method_31548(), title);
        client.field_1724.field_7512 = handler;
        client.method_1507(screen);
    }

    public interface class_3930<T extends class_1703, U extends class_437> {

        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
