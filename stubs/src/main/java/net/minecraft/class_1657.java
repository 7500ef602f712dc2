// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1297 {

    public final class_1661 field_7514 = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(field_7514);
    public class_1703 field_7512 = field_7498;

    protected class_1657(class_1937 world, UUID uuid, String name, class_243 pos) { super(world, uuid, name, pos); }
    public class_1661 method_31548() { return field_7514; }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
    public void method_7346() { field_7512 = field_7498; }
}
