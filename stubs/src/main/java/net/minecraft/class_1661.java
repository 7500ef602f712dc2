// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 implements class_1263 {

    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { this.field_7546 = player; }
    /**
     * Counts 36 slots, where Minecraft's player inventory also counts armor and offhand slots.
     */
    @Override
    public int method_5439() { return field_7547.size(); }
    @Override
    public class_1799 method_5438(int slot) { return field_7547.get(slot); }
    @Override
    public void method_5447(int slot, class_1799 stack) { field_7547.set(slot, stack); }

    /**
     * Tops up stacks of the same item to 64 first, then fills the first empty slot.
     */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 own : field_7547) {
            if (stack.method_7960()) return true;
            // Caps every stack at 64, not at the item's own max stack size as Minecraft does.
            if (!own.method_7960() && own.method_7909() == stack.method_7909())
                own.method_7933(stack.method_7971(64 - own.method_7947()).method_7947());
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++)
            if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(stack.method_7947()));
        return stack.method_7960();
    }
}
