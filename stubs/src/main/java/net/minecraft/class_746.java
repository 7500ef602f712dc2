// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {

    public final class_310 field_3937;

    public class_746(class_310 client, class_638 world, UUID uuid, String name, class_243 pos) {
        super(world, uuid, name, pos);
        this.field_3937 = client;
    }

    /**
     * Closes locally, then tells the server, as the close packet does.
     */
    @Override
    public void method_7346() {
        method_3137();
        field_3937.method_1562().server.field_14140.method_14247();
    }

    public void method_3137() {
        super.method_7346();
        field_3937.method_1507(null);
    }
}
