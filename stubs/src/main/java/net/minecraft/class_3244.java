// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {

    public final class_3222 field_14140;
    /**
     * Here a direct link to the client's handler, not a network connection.
     */
    public class_634 connection;

    public class_3244(class_3222 player) { this.field_14140 = player; }
}
