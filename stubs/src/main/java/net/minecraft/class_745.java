// Stand-in for Minecraft's OtherClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_745 extends class_1657 {

    public class_745(class_638 world, UUID uuid, String name, class_243 pos) { super(world, uuid, name, pos); }
}
