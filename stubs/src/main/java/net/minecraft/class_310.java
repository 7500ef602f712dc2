// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import host.Loader;

import java.lang.reflect.Field;
import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;

public class class_310 {

    /**
     * Fixed scaled size, where Minecraft follows the window and the GUI scale.
     */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final String name;
    public final List<class_2561> chat = new ArrayList<>();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    private class_634 networkHandler;
    private final Map<Field, Object> statics = new HashMap<>();

    public class_310(String name) { this.name = name; }
    public static class_310 method_1551() { return instance; }
    public class_634 method_1562() { return networkHandler; }

    public void connect(class_634 networkHandler, class_746 player, class_638 world) {
        this.networkHandler = networkHandler;
        this.field_1724 = player;
        this.field_1687 = world;
    }

    /**
     * Runs work as this client, so method_1551 answers it meanwhile.
     */
    public void run(Runnable work) {
        class_310 previous = instance;
        swapStatics(previous, this);
        instance = this;
        try {
            work.run();
        } finally {
            swapStatics(this, previous);
            instance = previous;
        }
    }

    /**
     * Each client is its own process in the game: Loader.clientStatics are saved for the client that had them and
     * loaded for the next one; a new client, or none, starts from their boot values.
     */
    private static void swapStatics(class_310 from, class_310 to) {
        if (from == to) return;
        try {
            for (Map.Entry<Field, Object> boot : Loader.clientStatics.entrySet()) {
                Field field = boot.getKey();
                if (from != null) from.statics.put(field, field.get(null));
                field.set(null, to == null ? boot.getValue() : to.statics.getOrDefault(field, boot.getValue()));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException("Cannot swap the client's static fields", e); }
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
            System.out.println(name + " closes " + field_1755.getClass().getSimpleName());
        }
        field_1755 = screen;
        // A null screen leaves none open, where Minecraft opens the title screen if no world is
        // loaded.
        if (screen != null) {
            screen.method_25423(this, WIDTH, HEIGHT);
            System.out.println(name + " sees " + screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\"");
        }
    }

    public void method_56134(class_437 screen) {
        class_634 connection = networkHandler;
        networkHandler = null;
        field_1724 = null;
        field_1687 = null;
        method_1507(screen);
        if (connection != null) connection.server.field_14140.field_13995.remove(connection.server.field_14140);
    }

    public void setWorld(class_638 world) {
        field_1687 = world;
        field_1724.world = world;
        world.players.add(field_1724);
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.invoker().afterWorldChange(this, world);
    }

    /**
     * Ticks only the screen and end-tick listeners, where Minecraft's tick also advances the
     * world, input and sound.
     */
    public void tick() {
        run(() -> {
            if (field_1755 != null) field_1755.method_25393();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        });
    }

    public void chat(class_2561 message) {
        chat.add(message);
        System.out.println(name + " chat: " + message.getString());
    }
}
