// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_9015 {

    protected final UUID uuid;
    protected final String name;
    protected class_1937 world;
    protected class_243 pos;

    protected class_1297(class_1937 world, UUID uuid, String name, class_243 pos) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
        this.pos = pos;
    }

    public UUID method_5667() { return uuid; }
    /**
     * A literal of the stored name, where Minecraft's Entity prefers any custom name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    @Override
    public String method_5820() { return name; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public class_5455 method_56673() { return world.registries; }

    public void method_43496(class_2561 message) {}
}
