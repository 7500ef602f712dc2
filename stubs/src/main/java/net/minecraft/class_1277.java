// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

public class class_1277 implements class_1263 {

    private final class_2371<class_1799> field_5828;

    public class_1277(int size) { field_5828 = class_2371.method_10213(size, class_1799.field_8037); }

    public class_1277(class_1799... items) {
        this(items.length);
        for (int i = 0; i < items.length; i++)
            field_5828.set(i, items[i]);
    }

    @Override
    public int method_5439() { return field_5828.size(); }
    @Override
    public class_1799 method_5438(int slot) { return field_5828.get(slot); }
    /**
     * Stores the stack as given, while Minecraft's SimpleInventory also caps its count and marks
     * itself dirty.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) { field_5828.set(slot, stack); }
}
