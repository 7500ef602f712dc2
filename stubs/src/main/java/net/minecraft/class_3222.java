// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {

    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    private int screenHandlerSyncId;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name, class_243 pos) {
        super(world, uuid, name, pos);
        this.field_13995 = server;
        field_7498.syncHandler = (stack, slot) -> field_13987.connection.slot(0, slot, stack);
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public class_2168 method_5671() { return new class_2168(field_13995, this); }
    @Override
    public void method_43496(class_2561 message) { field_13987.connection.chat(message); }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != field_7498) method_7346();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(screenHandlerSyncId, field_7514, this);
        if (menu == null) return OptionalInt.empty();
        field_13987.connection.openScreen(menu.method_17358(), menu.field_7763, factory.method_5476());
        menu.syncHandler = (stack, slot) -> field_13987.connection.slot(menu.field_7763, slot, stack);
        this.field_7512 = menu;
        menu.method_34252();
        return OptionalInt.of(screenHandlerSyncId);
    }

    @Override
    public void method_7346() {
        field_13987.connection.closeScreen();
        method_14247();
    }

    public void method_14247() {
        field_7512.method_7595(this);
        this.field_7512 = field_7498;
    }

    /**
     * Yaw and pitch are ignored, and within one world no new position reaches the client, unlike
     * the game, which sends it a teleport packet.
     */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        boolean otherWorld = world != this.world;
        method_37908().players.remove(this);
        this.world = world;
        this.pos = new class_243(x, y, z);
        world.players.add(this);
        if (otherWorld) field_13987.connection.respawn(world.method_27983());
        field_13995.syncWorlds();
    }
}
