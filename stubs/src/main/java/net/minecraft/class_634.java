// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {

    public final class_310 client;
    public final class_3244 server;

    public class_634(class_310 client, class_3244 server) {
        this.client = client;
        this.server = server;
    }

    /**
     * Packets here are direct callbacks, not network messages; they are dropped once the client
     * holds another handler.
     */
    public void receive(Runnable packet) { if (client.method_1562() == this) client.run(packet); }

    public void openScreen(class_3917<?> type, int syncId, class_2561 title) {
        receive(() -> class_3929.method_17541(type, client, syncId, title));
    }

    public void closeScreen() { receive(() -> client.field_1724.method_3137()); }

    public void slot(int syncId, int slot, class_1799 stack) {
        receive(() -> {
            class_1703 menu = syncId == 0 ? client.field_1724.field_7498 : client.field_1724.field_7512;
            if (menu.field_7763 == syncId) menu.method_7619(slot, 0, stack);
        });
    }

    public void respawn(class_5321<class_1937> world) { receive(() -> client.setWorld(new class_638(world))); }
    public void chat(class_2561 message) { receive(() -> client.chat(message)); }
}
